package searchbar;

import g1.l_2;

import i70.w_2;

import app.profile.settings.d0_2;

import o70.i_2;

/**
 * SearchBar runs this with its visible flag. When shouldFocus is false the body does nothing, so
 * the only thing it ever does is call a() on the requester.
 */
public final class FocusRequestEffect extends i_2 implements v70.e_2 {
    public final boolean $shouldFocus;
    public final l_2 $focusRequester;

    public FocusRequestEffect(boolean shouldFocus, l_2 focusRequester, m70.e_2 continuation) {
        super(2, continuation);
        this.$shouldFocus = shouldFocus;
        this.$focusRequester = focusRequester;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ay.h_2.x0(result);
        if (this.$shouldFocus) {
            this.$focusRequester.a();
        }
        return w_2.a;
    }

    @Override
    public final m70.e_2 create(Object value, m70.e_2 continuation) {
        // Copies both captured values, so each restart uses the same flag and requester.
        return new FocusRequestEffect(this.$shouldFocus, this.$focusRequester, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FocusRequestEffect) create((d0_2) scope, (m70.e_2) continuation)).invokeSuspend(w_2.a);
    }
}
