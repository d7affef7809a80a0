/*
 * Lists three login prompt kinds, each fixing a title and a subtitle string resource id that
 * screens read through the two public fields.
 */
package app.login;

import com.torrodex.quechuafinder.R;

public enum LoginModalType {
    DOWNLOAD(R.string.route_screen_modal_connect_to_download_title,
            R.string.route_screen_modal_connect_to_download_subtitle),
    START_ROUTE(R.string.route_screen_modal_connect_title, R.string.route_screen_modal_connect_subtitle),
    FAVORITE(R.string.favorite_logout_title, R.string.favorite_logout_description);

    public final int titleRes;
    public final int subtitleRes;

    /**
     * Both ids are set once per constant and never change.
     */
    LoginModalType(int titleRes, int subtitleRes) {
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
    }
}
