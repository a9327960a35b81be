/*
 * Holds typed references to the views of the main_drawer layout, so callers reach them without
 * looking each one up by id. A caller either calls inflate, which builds the layout and passes its
 * root to bind, or calls bind on a root view it already has. bind searches the tree for every
 * required id in a fixed order and casts each hit to its expected class. It binds two included
 * sub-layouts through ShimmerAdBinding and only then calls the private constructor. If any id is
 * absent it throws before a binding exists; every reference is final, so a binding stays tied to
 * the one tree it was built from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.airbnb.lottie.LottieAnimationView;
import com.callanix.speakingclock.watchapp.ui.views.CustomAnalogClock;
import com.callanix.speakingclock.watchapp.utils.CustomScrollView;

/**
 * Instances come only from bind, because the constructor is private. bind passes a checked,
 * non-null view for every parameter, so no public field is null on a returned binding, even though
 * the fields carry no nullness annotations. Callers read the fields directly; there are no
 * setters, though the views they point to stay mutable.
 */
public final class MainDrawerBinding implements ViewBinding {
    /**
     * The tree's top view. It is the same object as drawerLayout, since bind fills both from
     * rootView.
     */
    private final DrawerLayout root;

    public final ImageView menuIcon;

    public final AppCompatImageView closeIcon;

    public final AppCompatImageView shareIcon;

    public final ImageView logoImage;

    /**
     * This field is not found by id: bind casts the root view itself, so this field and getRoot()
     * return the same instance.
     */
    public final DrawerLayout drawerLayout;

    public final ConstraintLayout headerLayout;

    /**
     * Typed as the app's own clock view class, so the layout must place that class or a subclass
     * at R.id.analog_clock, or the cast in bind fails.
     */
    public final CustomAnalogClock analogClock;

    public final AppCompatImageView dialIcon;

    public final AppCompatImageView settingsIcon;

    public final AppCompatImageView helpIcon;

    public final AppCompatImageView infoIcon;

    public final AppCompatImageView refreshIcon;

    public final AppCompatImageView starIcon;

    public final FrameLayout bannerFrame;

    public final FrameLayout contentFrame;

    public final FrameLayout adFrame;

    public final ConstraintLayout bottomBar;

    public final TextView titleText;

    public final ImageView avatarImage;

    public final RatingBar ratingBar;

    public final TextView subtitleText;

    public final LottieAnimationView animationView;

    public final ImageView emptyImage;

    /**
     * This is the first of six RecyclerView fields. This class sets neither an adapter nor a
     * layout manager on any of them, and that setup is left to the code that holds the binding.
     */
    public final RecyclerView firstList;

    public final RecyclerView secondList;

    public final RecyclerView thirdList;

    public final RecyclerView fourthList;

    public final RecyclerView fifthList;

    public final ImageView badgeImage;

    public final RecyclerView sixthList;

    /**
     * Typed as the app's own scroll view class, so the view at R.id.scroll_view must be that class
     * or a subclass for bind's cast to succeed.
     */
    public final CustomScrollView scrollView;

    public final TextView descriptionText;

    public final TextView footerText;

    public final SwitchCompat toggleSwitch;

    public final TextView versionText;

    /**
     * Child binding for the layout included under R.id.included_layout. Views inside that include
     * are reached through this object, not through fields of this class.
     */
    public final ShimmerAdBinding firstRow;

    /**
     * Second include of the same binding type, found under R.id.second_included_layout. The two
     * fields are told apart only by which include root each was bound from.
     */
    public final ShimmerAdBinding secondRow;

    public final ConstraintLayout rowContainer;

    public final ConstraintLayout panelOne;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView labelThree;

    public final ConstraintLayout panelTwo;

    public final ImageView arrowImage;

    /**
     * The value fields valueOne through valueEleven are all TextView, so a layout that swaps two
     * of these ids still binds without error. Only the id, not the class, tells them apart.
     */
    public final TextView valueOne;

    public final TextView valueTwo;

    public final TextView valueThree;

    public final TextView valueFour;

    public final TextView valueFive;

    public final TextView valueSix;

    public final TextView valueSeven;

    public final TextView valueEight;

    public final TextView valueNine;

    public final TextView valueTen;

    public final TextView valueEleven;

    public final ConstraintLayout panelThree;

    public final TextView timeText;

    public final TextView dateText;

    public final TextView alarmText;

    public final TextView timerText;

    public final TextView stopwatchText;

    public final TextView countdownText;

    public final TextView statusText;

    /**
     * Only stores its arguments. The parameter order must match the call in bind exactly: many
     * neighbours share a type, so a swapped argument would still compile but wire the wrong view
     * to a field.
     */
    private MainDrawerBinding(DrawerLayout root, ImageView menuIcon, AppCompatImageView closeIcon,
            AppCompatImageView shareIcon, ImageView logoImage, DrawerLayout drawerLayout,
            ConstraintLayout headerLayout, CustomAnalogClock analogClock,
            AppCompatImageView dialIcon, AppCompatImageView settingsIcon,
            AppCompatImageView helpIcon, AppCompatImageView infoIcon,
            AppCompatImageView refreshIcon, AppCompatImageView starIcon,
            FrameLayout bannerFrame, FrameLayout contentFrame, FrameLayout adFrame,
            ConstraintLayout bottomBar, TextView titleText, ImageView avatarImage,
            RatingBar ratingBar, TextView subtitleText, LottieAnimationView animationView,
            ImageView emptyImage, RecyclerView firstList, RecyclerView secondList,
            RecyclerView thirdList, RecyclerView fourthList, RecyclerView fifthList,
            ImageView badgeImage, RecyclerView sixthList, CustomScrollView scrollView,
            TextView descriptionText, TextView footerText, SwitchCompat toggleSwitch,
            TextView versionText, ShimmerAdBinding firstRow, ShimmerAdBinding secondRow,
            ConstraintLayout rowContainer, ConstraintLayout panelOne, TextView labelOne,
            TextView labelTwo, TextView labelThree, ConstraintLayout panelTwo,
            ImageView arrowImage, TextView valueOne, TextView valueTwo, TextView valueThree,
            TextView valueFour, TextView valueFive, TextView valueSix, TextView valueSeven,
            TextView valueEight, TextView valueNine, TextView valueTen, TextView valueEleven,
            ConstraintLayout panelThree, TextView timeText, TextView dateText,
            TextView alarmText, TextView timerText, TextView stopwatchText,
            TextView countdownText, TextView statusText) {
        // root and drawerLayout receive the same reference, because bind passes rootView for both.
        this.root = root;
        this.menuIcon = menuIcon;
        this.closeIcon = closeIcon;
        this.shareIcon = shareIcon;
        this.logoImage = logoImage;
        this.drawerLayout = drawerLayout;
        this.headerLayout = headerLayout;
        this.analogClock = analogClock;
        this.dialIcon = dialIcon;
        this.settingsIcon = settingsIcon;
        this.helpIcon = helpIcon;
        this.infoIcon = infoIcon;
        this.refreshIcon = refreshIcon;
        this.starIcon = starIcon;
        this.bannerFrame = bannerFrame;
        this.contentFrame = contentFrame;
        this.adFrame = adFrame;
        this.bottomBar = bottomBar;
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.ratingBar = ratingBar;
        this.subtitleText = subtitleText;
        this.animationView = animationView;
        this.emptyImage = emptyImage;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.fourthList = fourthList;
        this.fifthList = fifthList;
        this.badgeImage = badgeImage;
        this.sixthList = sixthList;
        this.scrollView = scrollView;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
        this.toggleSwitch = toggleSwitch;
        this.versionText = versionText;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.rowContainer = rowContainer;
        this.panelOne = panelOne;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.panelTwo = panelTwo;
        this.arrowImage = arrowImage;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
        this.valueSix = valueSix;
        this.valueSeven = valueSeven;
        this.valueEight = valueEight;
        this.valueNine = valueNine;
        this.valueTen = valueTen;
        this.valueEleven = valueEleven;
        this.panelThree = panelThree;
        this.timeText = timeText;
        this.dateText = dateText;
        this.alarmText = alarmText;
        this.timerText = timerText;
        this.stopwatchText = stopwatchText;
        this.countdownText = countdownText;
        this.statusText = statusText;
    }

    /**
     * Covariant override of ViewBinding.getRoot(), so callers get the DrawerLayout without a cast.
     */
    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return root;
    }

    /**
     * Builds main_drawer and binds it in one call. Any failure from bind passes straight through
     * to the caller.
     */
    @NonNull
    public static MainDrawerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater create layout params from
        // parent without adding the view. It also makes inflate return the layout's own root
        // rather than parent, which is what bind needs.
        View root = inflater.inflate(R.layout.main_drawer, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException. When parent is null, the root is built with no layout params taken
        // from a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // The view is added before bind runs, so if bind throws, the view is already inside parent
        // even though no binding is returned.
        return bind(root);
    }

    /**
     * The root must be a DrawerLayout whose subtree holds every id below. Each view is cast to the
     * declared field type, so the layout's view class at each id must match.
     */
    @NonNull
    public static MainDrawerBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out to the error below with its id.
        int id;
        // The labeled block lets each failed lookup leave with a plain break that skips the
        // return. id is declared outside the block so that after the break it still holds the id
        // that was not found. For example, if header_layout is absent, id was set to
        // R.id.header_layout just before its lookup, the break fires, and the message below names
        // that id.
        missingId: {
            // Ids are tried in this fixed order, so when several views are missing only the first
            // in this sequence is reported. ViewBindings.findChildViewById searches through
            // rootView's children, not the root view itself.
            id = R.id.menu_icon;
            // The cast is not checked against the layout. If the view with this id has another
            // class, a ClassCastException escapes instead of the NullPointerException used for
            // absent views.
            ImageView menuIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (menuIcon == null) {
                break missingId;
            }

            id = R.id.close_icon;
            AppCompatImageView closeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.share_icon;
            AppCompatImageView shareIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (shareIcon == null) {
                break missingId;
            }

            id = R.id.logo_image;
            ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            // The root gets no lookup and no null check; it is cast directly. Because this cast
            // follows the four lookups above, a missing menu, close, share or logo view is
            // reported before a wrong root type.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.header_layout;
            ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.analog_clock;
            // This cast ties the layout to the app's own clock class. A plain clock widget at this
            // id would fail here with ClassCastException.
            CustomAnalogClock analogClock = (CustomAnalogClock) ViewBindings.findChildViewById(rootView, id);
            if (analogClock == null) {
                break missingId;
            }

            id = R.id.dial_icon;
            AppCompatImageView dialIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (dialIcon == null) {
                break missingId;
            }

            id = R.id.settings_icon;
            AppCompatImageView settingsIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (settingsIcon == null) {
                break missingId;
            }

            id = R.id.help_icon;
            AppCompatImageView helpIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (helpIcon == null) {
                break missingId;
            }

            id = R.id.info_icon;
            AppCompatImageView infoIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (infoIcon == null) {
                break missingId;
            }

            id = R.id.refresh_icon;
            AppCompatImageView refreshIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (refreshIcon == null) {
                break missingId;
            }

            id = R.id.star_icon;
            AppCompatImageView starIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (starIcon == null) {
                break missingId;
            }

            id = R.id.banner_frame;
            FrameLayout bannerFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (bannerFrame == null) {
                break missingId;
            }

            id = R.id.content_frame;
            FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = R.id.ad_frame;
            FrameLayout adFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (adFrame == null) {
                break missingId;
            }

            id = R.id.bottom_bar;
            ConstraintLayout bottomBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.avatar_image;
            ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.rating_bar;
            RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.animation_view;
            LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.empty_image;
            ImageView emptyImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (emptyImage == null) {
                break missingId;
            }

            id = R.id.first_list;
            RecyclerView firstList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (firstList == null) {
                break missingId;
            }

            id = R.id.second_list;
            RecyclerView secondList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (secondList == null) {
                break missingId;
            }

            id = R.id.third_list;
            RecyclerView thirdList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (thirdList == null) {
                break missingId;
            }

            id = R.id.fourth_list;
            RecyclerView fourthList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (fourthList == null) {
                break missingId;
            }

            id = R.id.fifth_list;
            RecyclerView fifthList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (fifthList == null) {
                break missingId;
            }

            id = R.id.badge_image;
            ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = R.id.sixth_list;
            RecyclerView sixthList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (sixthList == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            // This cast requires the app's own scroll view class at this id. A framework
            // ScrollView would fail the cast.
            CustomScrollView scrollView = (CustomScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.description_text;
            TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.footer_text;
            TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.toggle_switch;
            SwitchCompat toggleSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (toggleSwitch == null) {
                break missingId;
            }

            id = R.id.version_text;
            TextView versionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (versionText == null) {
                break missingId;
            }

            // Include roots are fetched as a plain View with no cast, because their class is
            // decided by the included layout. A missing include root is reported under this id,
            // like any other missing view.
            id = R.id.included_layout;
            View firstRowView = ViewBindings.findChildViewById(rootView, id);
            if (firstRowView == null) {
                break missingId;
            }
            // The nested binding is made at once, before the later lookups. If this nested bind
            // throws, none of the ids below are checked.
            ShimmerAdBinding firstRow = ShimmerAdBinding.bind(firstRowView);

            id = R.id.second_included_layout;
            View secondRowView = ViewBindings.findChildViewById(rootView, id);
            if (secondRowView == null) {
                break missingId;
            }
            // Same pattern for the second include. Each nested bind gets its own found view, so
            // the two ShimmerAdBinding objects cover separate copies of that layout.
            ShimmerAdBinding secondRow = ShimmerAdBinding.bind(secondRowView);

            id = R.id.row_container;
            ConstraintLayout rowContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowContainer == null) {
                break missingId;
            }

            id = R.id.panel_one;
            ConstraintLayout panelOne = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (panelOne == null) {
                break missingId;
            }

            id = R.id.label_one;
            TextView labelOne = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.label_two;
            TextView labelTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = R.id.label_three;
            TextView labelThree = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = R.id.panel_two;
            ConstraintLayout panelTwo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (panelTwo == null) {
                break missingId;
            }

            id = R.id.arrow_image;
            ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrowImage == null) {
                break missingId;
            }

            // All eleven value lookups are TextView casts. Here only a missing id fails, not a
            // misplaced one.
            id = R.id.value_one;
            TextView valueOne = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueOne == null) {
                break missingId;
            }

            id = R.id.value_two;
            TextView valueTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueTwo == null) {
                break missingId;
            }

            id = R.id.value_three;
            TextView valueThree = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueThree == null) {
                break missingId;
            }

            id = R.id.value_four;
            TextView valueFour = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueFour == null) {
                break missingId;
            }

            id = R.id.value_five;
            TextView valueFive = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueFive == null) {
                break missingId;
            }

            id = R.id.value_six;
            TextView valueSix = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueSix == null) {
                break missingId;
            }

            id = R.id.value_seven;
            TextView valueSeven = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueSeven == null) {
                break missingId;
            }

            id = R.id.value_eight;
            TextView valueEight = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueEight == null) {
                break missingId;
            }

            id = R.id.value_nine;
            TextView valueNine = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueNine == null) {
                break missingId;
            }

            id = R.id.value_ten;
            TextView valueTen = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueTen == null) {
                break missingId;
            }

            id = R.id.value_eleven;
            TextView valueEleven = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueEleven == null) {
                break missingId;
            }

            id = R.id.panel_three;
            ConstraintLayout panelThree = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (panelThree == null) {
                break missingId;
            }

            id = R.id.time_text;
            TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.date_text;
            TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.alarm_text;
            TextView alarmText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (alarmText == null) {
                break missingId;
            }

            id = R.id.timer_text;
            TextView timerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timerText == null) {
                break missingId;
            }

            id = R.id.stopwatch_text;
            TextView stopwatchText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (stopwatchText == null) {
                break missingId;
            }

            id = R.id.countdown_text;
            TextView countdownText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (countdownText == null) {
                break missingId;
            }

            id = R.id.status_text;
            TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // Reached only when every lookup above succeeded, so each argument is non-null.
            // rootView is passed for the root, and the drawerLayout cast from it is passed too, so
            // both fields hold the same object.
            return new MainDrawerBinding((DrawerLayout) rootView, menuIcon, closeIcon, shareIcon,
                    logoImage, drawerLayout, headerLayout, analogClock, dialIcon, settingsIcon,
                    helpIcon, infoIcon, refreshIcon, starIcon, bannerFrame, contentFrame, adFrame,
                    bottomBar, titleText, avatarImage, ratingBar, subtitleText, animationView,
                    emptyImage, firstList, secondList, thirdList, fourthList, fifthList,
                    badgeImage, sixthList, scrollView, descriptionText, footerText, toggleSwitch,
                    versionText, firstRow, secondRow, rowContainer, panelOne, labelOne, labelTwo,
                    labelThree, panelTwo, arrowImage, valueOne, valueTwo, valueThree, valueFour,
                    valueFive, valueSix, valueSeven, valueEight, valueNine, valueTen, valueEleven,
                    panelThree, timeText, dateText, alarmText, timerText, stopwatchText,
                    countdownText, statusText);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name for the message, and throws Resources.NotFoundException if the
        // id has no name in these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as an unchecked NullPointerException, so callers of bind or
        // inflate get no checked exception to handle.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
