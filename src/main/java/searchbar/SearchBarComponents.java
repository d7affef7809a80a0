package searchbar;

import app.events.m_2;

import d1.p_2;

import d2.b0_2;

import i1.s_2;

import j70.t_2;

import java.util.List;

import app.vitamin.q_2;

import app.text.a1_2;
import app.text.b1_2;

import app.explore.d0_2;

import compose.lambdas.b2_2;
import compose.lambdas.c0_2;
import compose.lambdas.l_2;
import compose.lambdas.w0_2;
import compose.lambdas.z1_2;

public final class SearchBarComponents {
    public static final SearchBarComponents instance = new SearchBarComponents();

    /**
     * Draws the search bar. Bit n of defaults means argument n was omitted, counting from 0 =
     * value up to 12 = navigationIcon. Omitted arguments take defaults: modifier d1.m_2.c, enabled
     * true, visible false, suggestions t_2.a, and colors and shape from the theme.
     */
    public final void SearchBar(String value, String placeholder, p_2 modifier, boolean enabled, boolean visible, List suggestions, b1_2 keyboardOptions, a1_2 keyboardActions, m_2 eventChannel, SearchBarColors colors, b0_2 shape, v70.c_2 onValueChange, v70.f_2 navigationIcon, s0.m_2 composer, int changed, int changed1, int defaults) {
        s0.b0_2 composerImpl = (s0.b0_2) composer;
        composerImpl.e0(1975799908);
        // Change flags: three bits per parameter, set from "defaults" or by comparing with the stored value
        int dirty;
        // Argument n of the first ten uses bits 3n+1..3n+3 of dirty. For placeholder (n=1) that is
        // 32 when g returns true, 16 when false and 0x30 when defaulted.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.g(value) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.g(placeholder) ? 32 : 16;
        }
        int defaultModifier = defaults & 4;
        if (defaultModifier != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composerImpl.g(modifier) ? 256 : 128;
        }
        int defaultEnabled = defaults & 8;
        if (defaultEnabled != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= composerImpl.h(enabled) ? 2048 : 1024;
        }
        int defaultVisible = defaults & 0x10;
        if (defaultVisible != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0xe000) == 0) {
            dirty |= composerImpl.h(visible) ? 16384 : 8192;
        }
        int defaultSuggestions = defaults & 0x20;
        // A passed suggestions list is never compared, so its field stays 0 and the skip check
        // below cannot pass.
        if (defaultSuggestions != 0) {
            dirty |= 0x10000;
        }
        b1_2 keyboardOptions2 = keyboardOptions;
        if ((changed & 0x380000) == 0) {
            dirty |= (defaults & 0x40) == 0 && composerImpl.g(keyboardOptions) ? 1048576 : 524288;
        }
        if ((changed & 0x1c00000) == 0) {
            dirty |= (defaults & 0x80) == 0 && composerImpl.g(keyboardActions) ? 8388608 : 4194304;
        }
        int defaultEventChannel = defaults & 0x100;
        if (defaultEventChannel != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0xe000000) == 0) {
            dirty |= composerImpl.g(eventChannel) ? 67108864 : 33554432;
        }
        if ((changed & 0x70000000) == 0) {
            dirty |= (defaults & 0x200) == 0 && composerImpl.g(colors) ? 536870912 : 268435456;
        }
        // dirty1 holds shape, onValueChange and navigationIcon in the same three-bit layout.
        int dirty1;
        if ((changed1 & 0xe) == 0) {
            dirty1 = changed1 | ((defaults & 0x400) == 0 && composerImpl.g(shape) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((defaults & 0x800) != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x70) == 0) {
            dirty1 |= composerImpl.g(onValueChange) ? 32 : 16;
        }
        if ((defaults & 0x1000) != 0) {
            dirty1 |= 0x180;
        } else if ((changed1 & 0x380) == 0) {
            dirty1 |= composerImpl.g(navigationIcon) ? 256 : 128;
        }
        p_2 modifier2;
        a1_2 keyboardActions2;
        m_2 eventChannel2;
        SearchBarColors colors2;
        b0_2 shape2;
        List list;
        // Nothing changed since the last composition: skip
        if (defaultSuggestions == 32 && (0x5b6db6db & dirty) == 306783378 && (dirty1 & 0x2db) == 146 && composerImpl.D()) {
            composerImpl.W();
            modifier2 = modifier;
            keyboardActions2 = keyboardActions;
            eventChannel2 = eventChannel;
            colors2 = colors;
            shape2 = shape;
            list = suggestions;
        } else {
            composerImpl.Y();
            vz.a_2 empty = l_2.a;
            // With the force bit set and C() false, the passed arguments are kept even where
            // defaulted. Only the dirty fields of some defaulted ones are reset to 0.
            if ((changed & 1) != 0 && !composerImpl.C()) {
                composerImpl.W();
                if (defaultSuggestions != 0) {
                    dirty &= ~0x70000;
                }
                if ((defaults & 0x40) != 0) {
                    dirty &= ~0x380000;
                }
                if ((defaults & 0x80) != 0) {
                    dirty &= 0xfe3fffff;
                }
                if ((defaults & 0x200) != 0) {
                    dirty &= 0x8fffffff;
                }
                modifier2 = modifier;
                list = suggestions;
                keyboardActions2 = keyboardActions;
                eventChannel2 = eventChannel;
                colors2 = colors;
                shape2 = shape;
                if ((defaults & 0x400) != 0) {
                    dirty1 &= ~0xe;
                }
            } else {
                if (defaultModifier != 0) {
                    modifier2 = d1.m_2.c;
                } else {
                    modifier2 = modifier;
                }
                if (defaultEnabled != 0) {
                    enabled = true;
                }
                if (defaultVisible != 0) {
                    // visible defaults to false, so FocusRequestEffect gets a false flag.
                    visible = false;
                }
                if (defaultSuggestions != 0) {
                    list = t_2.a;
                    // The field is reset to 0 because the passed value was replaced by a default.
                    dirty &= ~0x70000;
                } else {
                    list = suggestions;
                }
                if ((defaults & 0x40) != 0) {
                    keyboardOptions2 = b1_2.e;
                    dirty &= ~0x380000;
                } else {
                    keyboardOptions2 = keyboardOptions;
                }
                if ((defaults & 0x80) != 0) {
                    keyboardActions2 = a1_2.g;
                    dirty &= 0xfe3fffff;
                } else {
                    keyboardActions2 = keyboardActions;
                }
                if (defaultEventChannel != 0) {
                    composerImpl.d0(-492369756);
                    // The slot is read once; a0.t_2.g supplies the channel only when the slot
                    // holds the empty marker l_2.a.
                    Object cachedEventChannel = composerImpl.G();
                    Object rememberedEventChannel = cachedEventChannel == empty ? a0.t_2.g(composerImpl) : cachedEventChannel;
                    composerImpl.v(false);
                    eventChannel2 = (m_2) rememberedEventChannel;
                } else {
                    eventChannel2 = eventChannel;
                }
                if ((defaults & 0x200) != 0) {
                    composerImpl.d0(-1597389499);
                    composerImpl.d0(-1750181571);
                    Object[] keys = new Object[6];
                    w0_2 localColors = jk.f_2.c;
                    jk.m_2 themeColors = (jk.m_2) composerImpl.m(localColors);
                    composerImpl.v(false);
                    long containerColor = themeColors.d();
                    composerImpl.d0(-1750181571);
                    themeColors = (jk.m_2) composerImpl.m(localColors);
                    composerImpl.v(false);
                    long textColor = themeColors.o();
                    composerImpl.d0(-1750181571);
                    long placeholderColor = w8.c_2.y(composerImpl, false, (jk.m_2) composerImpl.m(localColors), -1750181571);
                    themeColors = (jk.m_2) composerImpl.m(localColors);
                    composerImpl.v(false);
                    long iconColor = themeColors.n();
                    composerImpl.d0(-1750181571);
                    long cursorColor = w8.c_2.y(composerImpl, false, (jk.m_2) composerImpl.m(localColors), -1750181571);
                    themeColors = (jk.m_2) composerImpl.m(localColors);
                    composerImpl.v(false);
                    long trailingIconColor = themeColors.i();
                    keys[0] = new s_2(containerColor);
                    keys[1] = new s_2(textColor);
                    keys[2] = new s_2(placeholderColor);
                    keys[3] = new s_2(iconColor);
                    keys[4] = new s_2(cursorColor);
                    keys[5] = new s_2(trailingIconColor);
                    composerImpl.d0(-568225417);
                    boolean invalid = false;
                    // Uses |= rather than || so that g runs for all six keys on every pass.
                    for (int i = 0; i < 6; i++) {
                        invalid |= composerImpl.g(keys[i]);
                    }
                    Object cachedColors = composerImpl.G();
                    // A new SearchBarColors is built only when a key changed or the slot is empty;
                    // otherwise the stored instance is reused.
                    if (invalid || cachedColors == empty) {
                        cachedColors = new SearchBarColors(containerColor, textColor, placeholderColor, new s_2(iconColor), new s_2(cursorColor), new s_2(trailingIconColor));
                        composerImpl.p0(cachedColors);
                    }
                    composerImpl.v(false);
                    colors2 = (SearchBarColors) cachedColors;
                    composerImpl.v(false);
                    dirty &= 0x8fffffff;
                } else {
                    colors2 = colors;
                }
                if ((defaults & 0x400) != 0) {
                    composerImpl.d0(1711981310);
                    q_2 typography = (q_2) composerImpl.m(jk.l_2.b);
                    composerImpl.v(false);
                    // The default shape is the typography's m field, read from jk.l_2.b.
                    shape2 = typography.m;
                    dirty1 &= ~0xe;
                } else {
                    shape2 = shape;
                }
            }
            composerImpl.w();
            composerImpl.d0(-492369756);
            Object cachedFocusRequester = composerImpl.G();
            // Created once and stored, so the effect and the content share one requester across
            // recompositions.
            if (cachedFocusRequester == empty) {
                cachedFocusRequester = new g1.l_2();
                composerImpl.p0(cachedFocusRequester);
            }
            composerImpl.v(false);
            g1.l_2 focusRequester = (g1.l_2) cachedFocusRequester;
            c0_2.e(visible, new FocusRequestEffect(visible, focusRequester, null), composerImpl);
            // colors2 is both provided through LocalSearchColors and passed directly to
            // SearchBarContent.
            np.a_2.a(new z1_2[]{SearchBarLocals.LocalSearchColors.b(colors2)},
                    d0_2.N(composerImpl, -1511987932,
                    new SearchBarContent(modifier2, colors2, dirty, navigationIcon, dirty1, shape2, focusRequester, value, onValueChange, enabled, keyboardOptions2, keyboardActions2, eventChannel2, list, placeholder)), composerImpl, 56);
        }
        b2_2 scopeUpdateScope = composerImpl.x();
        if (scopeUpdateScope != null) {
            // Stores the resolved arguments with the original changed and defaults masks, so
            // defaulted arguments stay marked for replacement on a later call.
            scopeUpdateScope.d = new SearchBarRecomposition(this, value, placeholder, modifier2, enabled, visible, list, keyboardOptions2, keyboardActions2, eventChannel2, colors2, shape2, onValueChange, navigationIcon, changed, changed1, defaults);
        }
    }
}
