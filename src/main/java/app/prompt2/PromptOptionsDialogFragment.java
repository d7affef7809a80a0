/*
 * Fragment that shows a titled list of prompt options, an optional header row with a notification
 * badge, and a cancel button inside the host dialog activity. newInstance packs the title,
 * override flag and items into arguments. onCreate copies the items and moves the first
 * DialogHeaderItem into headerItem, and initViews then builds the header row and list from them.
 * onAttach requires the host context to implement DialogCallbacks and AnimationProvider and stores
 * it in both fields; onDetach clears them. Clicks, item selections and enter and exit animations
 * all reach the host through those two fields.
 */
package app.prompt2;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.instabug.library.R;
import com.instabug.library.invocation.invocationdialog.InstabugDialogActivity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.WeakHashMap;

import app.accessibility.AccessibilityUtils;
import app.accessibility.delegate.ListAccessibilityDelegate;
import app.chat.ui2.HelpItemsProvider;
import app.collection.ListUtils;
import instabug.core.SdkCore;
import app.create.support.AppUtils;
import app.logging.SdkUtils;
import app.res.DrawableLoader;
import app.res.ResourceLoader;
import app.settings.ConfigProvider;
import app.ui.base.BaseFragment;
import app.ui.util.ThemeUtils;
import app.util.ViewUtils;
import app.view.support.ViewAccessibilitySupport;
import app.view.support.ViewNameSupport;
import app.view.support.ViewSupport;

public class PromptOptionsDialogFragment extends BaseFragment implements PromptScreen, AdapterView.OnItemClickListener {


    /**
     * Options shown in the list, with the header item already removed; stays null when no items
     * were supplied.
     */
    public ArrayList options;

    /**
     * First DialogHeaderItem from the arguments; null when there is none, and then no header row
     * is set up.
     */
    public DialogHeaderItem headerItem = null;

    public TextView titleView;

    public ListView optionsListView;

    /**
     * Created in initViews and cleared in onDestroyView, so it exists only while the view does.
     */
    public HelpItemsProvider optionsAdapter;
    public static final int ACTION_OPEN_CHATS = 0;
    /**
     * Host context set in onAttach and cleared in onDetach; every user checks it for null first.
     */
    public DialogCallbacks callbacks;

    public AnimationProvider animationProvider;

    public PromptOptionsDialogFragment() {
    }

    /**
     * The arguments are read back later: dialog_items in onCreate, the override flag in initViews
     * and dialog_title in onStart. Each item is later cast to DialogItem when it is clicked.
     */
    public static PromptOptionsDialogFragment newInstance(String title, boolean override, ArrayList options) {
        PromptOptionsDialogFragment fragment = new PromptOptionsDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("dialog_title", title);
        bundle.putBoolean("dialog_should_override_title_desc", override);
        bundle.putSerializable("dialog_items", options);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override // BaseFragment
    public final int getLayout() {
        return R.layout.ib_core_lyt_dialog_fragment;
    }

    @Override // BaseFragment
    public final void initViews(View rootView, Bundle arguments) {
        // The container is resized only when the list would not fit. Each option counts as 56 dp,
        // plus 200 dp of fixed chrome.
        View mainContainer = this.findView(R.id.instabug_main_prompt_container);
        if (mainContainer != null && this.getContext() != null) {
            if (this.getActivity() != null) {
                WindowManager windowManager = (WindowManager) this.getActivity().getSystemService("window");
                DisplayMetrics metrics = new DisplayMetrics();
                if (windowManager != null) {
                    windowManager.getDefaultDisplay().getMetrics(metrics);
                }
                Context applicationContext = SdkCore.getContext();
                if (this.options != null && applicationContext != null) {
                    int dimenPixels = AppUtils.dimenToPixels(applicationContext, 56.0F);
                    // Example: 10 options need 560 + 200 = 760 dp in pixels. If that exceeds the
                    // screen height, the container becomes wrap-content wide, the screen height
                    // minus 110 dp tall, and centered in its parent.
                    if (dimenPixels * this.options.size() + AppUtils.dimenToPixels(applicationContext, 200.0F) > metrics.heightPixels) {
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, metrics.heightPixels - AppUtils.dimenToPixels(applicationContext, 110.0F));
                        layoutParams.addRule(13);
                        mainContainer.setLayoutParams(layoutParams);
                    }
                }
            }
            Context context = this.getContext();
            int background_color = R.attr.instabug_background_color;
            // The background comes from a theme attribute, so the container follows the active
            // theme.
            ViewUtils.setBackgroundColorCompat(mainContainer, ThemeUtils.resolveThemeValue(background_color, context));
        }
        this.titleView = (TextView) this.findView(R.id.instabug_fragment_title);
        TextView titleView = this.titleView;
        if (titleView != null) {
            WeakHashMap weakHashMap = ViewSupport.registry;
            ViewNameSupport.setTransitionName(titleView, "title");
            // The content description is replaced only when accessibility is on and the caller set
            // the override flag.
            if (AccessibilityUtils.isAccessibilityEnabled() && this.getArguments() != null && this.getArguments().getBoolean("dialog_should_override_title_desc")) {
                titleView.setContentDescription(getLocalizedString(R.string.ibg_prompt_options_title_content_description));
            }
        }

        // The header row is built only when onCreate found a DialogHeaderItem.
        if (this.headerItem != null) {
            Object chatsIcon = this.findView(R.id.instabug_chats_list_icon_container);
            if (chatsIcon != null) {
                ((View) chatsIcon).setVisibility(View.VISIBLE);
                // Action code 0 sends the click to the header branch of DialogClickListener.
                // Without callbacks the icon is shown but does nothing.
                if (this.callbacks != null) {
                    ((View) chatsIcon).setOnClickListener(new DialogClickListener(this, 0));
                }
            }
            Object loadedIcon = this.findView(R.id.instabug_chats_list_icon);
            if (loadedIcon != null) {
                ((ImageView) loadedIcon).getDrawable().setColorFilter(ConfigProvider.getInstance().primaryColor, PorterDuff.Mode.SRC_IN);
            }

            Object mainContainer2 = this.findView(R.id.instabug_notification_count);

            // The badge appears only for a positive count; zero or a negative count hides it with
            // GONE.
            if (this.headerItem.notificationCount > 0) {
                if (mainContainer2 != null) {
                    ((TextView) mainContainer2).setVisibility(View.VISIBLE);
                    TextView t2 = (TextView) mainContainer2;
                    t2.setContentDescription(getFormattedString(
                            R.string.ibg_prompt_options_notification_count_content_description,
                            this.headerItem.notificationCount));
                }
                // The white oval drawable is tinted with the notification dot color to form the
                // badge background; the old filter is cleared first so the tints don't stack.
                int order = this.getResources().getColor(R.color.ib_core_notification_dot_color);
                if (mainContainer2 != null && this.getContext() != null) {
                    Context context = this.getContext();
                    int notificationDotResId = R.drawable.ibg_core_bg_white_oval;
                    Object lock = ResourceLoader.lock;
                    Drawable image = DrawableLoader.getDrawable(context, notificationDotResId);
                    if (image != null) {
                        image.clearColorFilter();
                        image.setColorFilter(order, PorterDuff.Mode.SRC_IN);
                    }
                    ((TextView) mainContainer2).setBackgroundDrawable(image);
                }
                if (mainContainer2 != null) {
                    ((TextView) mainContainer2).setText(String.valueOf(this.headerItem.notificationCount));
                }
            } else if (mainContainer2 != null) {
                ((TextView) mainContainer2).setVisibility(View.GONE);
            }
        }


        this.optionsListView = (ListView) this.findView(R.id.instabug_prompt_options_list_view);
        ListView optionsListView = this.optionsListView;
        if (optionsListView != null) {
            optionsListView.setOnItemClickListener(this);
            // The adapter starts empty; the options are pushed into it further down, once the
            // cancel button is wired.
            optionsAdapter = new HelpItemsProvider();
            optionsListView.setAdapter(optionsAdapter);

            if (AccessibilityUtils.isAccessibilityEnabled()) {
                ViewSupport.setAccessibilityDelegate(optionsListView, new ListAccessibilityDelegate(6, this));
            }
        }
        // The cancel button uses action code 1, which DialogClickListener handles by closing the
        // fragment.
        Object cancelBtn = this.findView(R.id.instabug_prompt_cancel_btn);
        ((Button) cancelBtn).setTextColor(ConfigProvider.getInstance().primaryColor);
        ((Button) cancelBtn).setOnClickListener(new DialogClickListener(this, 1));


        if (this.options != null) {
            // An empty options list leaves the adapter without items.
            if (this.optionsAdapter != null && this.options.size() > 0) {
                HelpItemsProvider adapter = this.optionsAdapter;
                // The adapter shares the options list object itself, so later edits to options
                // appear after another notifyDataSetChanged.
                adapter.items = this.options;
                adapter.notifyDataSetChanged();
            }
        }


        Context context = this.getContext();
        // Enter animations use the resource id held by the host's presenter, or 0 when that
        // presenter is null. Both the title container and the list start after a 100 ms offset.
        if (context != null && this.animationProvider != null) {
            Object alphaAnimContainer = this.findView(R.id.layout_title_container);
            if (alphaAnimContainer != null) {
                DialogPresenter dialogState = (DialogPresenter) ((InstabugDialogActivity) this.animationProvider).q;
                Animation alphaAnimation = AnimationUtils.loadAnimation(context, dialogState != null ? dialogState.enterAnimationRes : 0);
                alphaAnimation.setStartOffset(100L);
                ((View) alphaAnimContainer).setAnimation(alphaAnimation);
            }


            ListView list = this.optionsListView;
            if (list != null) {
                DialogPresenter dialogState2 = (DialogPresenter) ((InstabugDialogActivity) this.animationProvider).q;
                Animation listAlphaAnim = AnimationUtils.loadAnimation(context, dialogState2 != null ? dialogState2.enterAnimationRes : 0);
                listAlphaAnim.setStartOffset(100L);
                // The mode 0 listener hides the scroll bar while the list animates in and restores
                // it at the end. A fade delay of 0 makes the bar fade at once.
                listAlphaAnim.setAnimationListener(new ScrollBarAnimationListener(list, 0));
                list.setScrollBarDefaultDelayBeforeFade(0);
                list.setAnimation(listAlphaAnim);

            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The same context must implement both interfaces; if it doesn't, attaching fails with
        // RuntimeException.
        if (!(context instanceof DialogCallbacks) || !(context instanceof AnimationProvider)) {
            throw new RuntimeException(context.toString() + " must implement InstabugDialogFragment.Callbacks and AnimationProvider");
        }
        this.callbacks = (DialogCallbacks) context;
        this.animationProvider = (AnimationProvider) context;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // A retained instance keeps options, headerItem and the presenter across configuration
        // changes.
        this.setRetainInstance(true);

        super.onCreate(bundle);
        // The presenter is created only once; a retained instance keeps the one it has.
        if (this.presenter == null) {
            this.presenter = new ScreenWrapper(this);
        }
        Bundle arguments = this.getArguments();
        ArrayList<DialogItem> arrayList = null;
        if (arguments != null) {
            arrayList = (ArrayList) arguments.getSerializable("dialog_items");
        }
        if (arrayList == null) {
            return;
        }
        // options is a separate list, so removing the header leaves the argument list untouched.
        this.options = new ArrayList(arrayList);
        Collections.copy(this.options, arrayList);
        // Linear search for the first DialogHeaderItem; index ends at -1 when there is none.
        // Example: [item, header, item] gives 1, and options becomes [item, item]. Any later
        // header items stay in the list.
        int headerIdx = -1;
        int index = 0;
        while (true) {
            if (index >= this.options.size()) {
                index = -1;
                break;
            } else if (this.options.get(index) instanceof DialogHeaderItem) {
                break;
            } else {
                index++;
            }
        }
        headerIdx = index;
        if (headerIdx != -1) {
            this.headerItem = (DialogHeaderItem) this.options.remove(headerIdx);
        }
    }

    @Override
    public final void onDestroyView() {
        Context context = this.getContext();
        // Exit animations mirror the enter ones, using exitAnimationRes with no start offset and
        // mode 1 of the scroll bar listener.
        if (context != null && this.animationProvider != null) {
            View alphaAnimContainer = this.findView(R.id.layout_title_container);
            if (alphaAnimContainer != null) {
                DialogPresenter dialogState = (DialogPresenter) ((InstabugDialogActivity) this.animationProvider).q;
                Animation alphaAnimation = AnimationUtils.loadAnimation(context, dialogState != null ? dialogState.exitAnimationRes : 0);
                alphaAnimContainer.setAnimation(alphaAnimation);
            }

            ListView list = this.optionsListView;
            if (list != null) {
                DialogPresenter dialogState2 = (DialogPresenter) ((InstabugDialogActivity) this.animationProvider).q;
                Animation listAlphaAnim = AnimationUtils.loadAnimation(context, dialogState2 != null ? dialogState2.exitAnimationRes : 0);
                listAlphaAnim.setAnimationListener(new ScrollBarAnimationListener(list, 1));
                list.setAnimation(listAlphaAnim);
            }
        }
        // View references are dropped after the animations are attached, so they don't outlive the
        // view; initViews creates them again.
        this.titleView = null;
        this.optionsListView = null;
        this.optionsAdapter = null;
        super.onDestroyView();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.callbacks = null;
        this.animationProvider = null;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int itemIndex, long l) {
        // The listener is removed on the first selection, so further taps are ignored until
        // initViews runs again.
        if (this.optionsListView != null) {
            this.optionsListView.setOnItemClickListener(null);
        }
        if (this.callbacks != null) {
            // The list position indexes options directly, since the header was already removed
            // from that list. The item is sent to the host's P method with the same two containers
            // as the header click.
            DialogItem item = (DialogItem) ListUtils.getOrNull(itemIndex, this.options);
            Object cancelBtn = this.findView(R.id.instabug_main_prompt_container);
            Object mainContainer2 = this.findView(R.id.instabug_pbi_container);
            View[] views = {(View) cancelBtn, (View) mainContainer2};
            ((InstabugDialogActivity) this.callbacks).P(item, views);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Work is done only while the presenter's weak reference still yields this screen. It sets
        // the title from dialog_title when present, applies branding to the root view, and with
        // accessibility on hides the descendants of a visible pbi container from accessibility
        // services.
        if (this.presenter != null) {
            ScreenWrapper screen = (ScreenWrapper) this.presenter;
            Reference reference = (WeakReference) screen.viewReference;
            if (reference != null) {
                PromptScreen promptScreen = (PromptScreen) reference.get();
                if (promptScreen != null) {
                    Reference reference2 = (WeakReference) screen.viewReference;
                    if (reference2 != null) {
                        PromptScreen promptScreen2 = (PromptScreen) reference2.get();
                        if (promptScreen2 != null) {
                            PromptOptionsDialogFragment fragment = (PromptOptionsDialogFragment) promptScreen2;
                            TextView titleView = fragment.titleView;
                            if (titleView != null && fragment.getArguments() != null && fragment.getArguments().getString("dialog_title") != null) {
                                titleView.setText(fragment.getArguments().getString("dialog_title"));
                            }
                        }
                    }
                    BaseFragment fragment2 = (PromptOptionsDialogFragment) promptScreen;
                    SdkUtils.applyWhiteLabelBranding(fragment2.rootView);
                    View mainContainer = fragment2.findView(R.id.instabug_pbi_container);
                    if (mainContainer != null && mainContainer.getVisibility() == 0 && AccessibilityUtils.isAccessibilityEnabled()) {
                        WeakHashMap weakHashMap = ViewSupport.registry;
                        ViewAccessibilitySupport.setImportantForAccessibility(mainContainer, 4);
                    }
                }
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (this.presenter != null) {
            ScreenWrapper screenWrapper = (ScreenWrapper) this.presenter;
        }
    }
}
