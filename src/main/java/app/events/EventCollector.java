/*
 * Collects app events into a list of "open" events and exposes, through a writable state, whether
 * any are open. The `kind` field picks which event types count. For 0, `OpenEvent` opens and
 * `CloseEvent` closes. For 1, `ReadyEvent` opens and `DismissEvent` closes. For any other value,
 * `PressEvent` opens and either `PressRelease` or `PressCancel` closes the press it carries.
 */
package app.events;

import app.ui.Continuation;

import core.Unit;

import flow.FlowCollector;

import java.util.ArrayList;
import java.util.List;

import runtime.WritableState;

public final class EventCollector implements FlowCollector {
    public final int kind;
    public final List events;
    public final WritableState hasEvents;

    public EventCollector(ArrayList arrayList, WritableState writableState, int i) {
        this.kind = i;
        this.events = arrayList;
        this.hasEvents = writableState;
    }

    /**
     * Worked case for a press collector: press A, then press B gives [A, B] and true.
     * `PressRelease(A)` leaves [B] and true, and `PressCancel(B)` leaves [] and false. Removal
     * uses `List.remove(Object)`, so only the first equal entry goes, and a closing event with no
     * match changes nothing. Every event, including unrelated ones, rewrites `hasEvents` from the
     * list's emptiness.
     */
    public final Object handleEvent(AppEvent appEvent) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                if (appEvent instanceof OpenEvent) {
                    this.events.add(appEvent);
                } else if (appEvent instanceof CloseEvent) {
                    this.events.remove(((CloseEvent) appEvent).openEvent);
                }
                this.hasEvents.setValue(!this.events.isEmpty());
                return unit;
            case 1:
                if (appEvent instanceof ReadyEvent) {
                    this.events.add(appEvent);
                } else if (appEvent instanceof DismissEvent) {
                    this.events.remove(((DismissEvent) appEvent).readyEvent);
                }
                this.hasEvents.setValue(!this.events.isEmpty());
                return unit;
            default:
                if (appEvent instanceof PressEvent) {
                    this.events.add(appEvent);
                } else if (appEvent instanceof PressRelease) {
                    this.events.remove(((PressRelease) appEvent).press);
                } else if (appEvent instanceof PressCancel) {
                    this.events.remove(((PressCancel) appEvent).press);
                }
                this.hasEvents.setValue(!this.events.isEmpty());
                return unit;
        }
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // All three branches call `handleEvent`, which does its own dispatch on `kind`. Each call
        // returns `Unit` and never suspends.
        switch (this.kind) {
            case 0:
                return handleEvent((AppEvent) obj);
            case 1:
                return handleEvent((AppEvent) obj);
            default:
                return handleEvent((AppEvent) obj);
        }
    }
}
