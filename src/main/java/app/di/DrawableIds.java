/*
 * Holds int values for callers to read directly: first a block of literal ints whose names repeat
 * their values, then ids copied from R.layout. Java runs these initializers in textual order when
 * any field is first read, so the R.layout fields take whatever R.layout holds at that moment.
 * Every field is public, static and not final, so none is a constant expression: none can be a
 * switch case label, and any code may reassign one for all later readers.
 */
package app.di;

import app.R;

public abstract class DrawableIds
{
    /**
     * The values in this block are not contiguous, so none can be worked out from a neighbour by
     * adding an offset: drawable_2131558464 is followed by drawable_2131558467, skipping two
     * numbers. A name matches its value only until some code reassigns the field.
     */
    public static int drawable_2131558458 = 2131558458;

    public static int drawable_2131558459 = 2131558459;

    public static int drawable_2131558460 = 2131558460;

    public static int drawable_2131558461 = 2131558461;

    public static int drawable_2131558462 = 2131558462;

    public static int drawable_2131558463 = 2131558463;

    public static int drawable_2131558464 = 2131558464;

    public static int drawable_2131558467 = 2131558467;

    public static int drawable_2131558468 = 2131558468;

    public static int drawable_2131558470 = 2131558470;

    public static int drawable_2131558473 = 2131558473;

    public static int drawable_2131558476 = 2131558476;

    public static int drawable_2131558511 = 2131558511;

    public static int drawable_2131558512 = 2131558512;

    public static int drawable_2131558513 = 2131558513;

    public static int drawable_2131558514 = 2131558514;

    public static int drawable_2131558515 = 2131558515;

    public static int drawable_2131558516 = 2131558516;

    public static int drawable_2131558519 = 2131558519;

    public static int drawable_2131558520 = 2131558520;

    public static int drawable_2131558521 = 2131558521;

    public static int drawable_2131558522 = 2131558522;

    public static int drawable_2131558523 = 2131558523;

    public static int drawable_2131558524 = 2131558524;

    public static int drawable_2131558525 = 2131558525;

    public static int drawable_2131558526 = 2131558526;

    /**
     * From here the order alternates between two ascending runs (2131558428, 2131558527,
     * 2131558430, 2131558528, ...), so a field's position says nothing about its size; look fields
     * up by exact name.
     */
    public static int drawable_2131558428 = 2131558428;

    public static int drawable_2131558527 = 2131558527;

    public static int drawable_2131558430 = 2131558430;

    public static int drawable_2131558528 = 2131558528;

    public static int drawable_2131558431 = 2131558431;

    public static int drawable_2131558535 = 2131558535;

    public static int drawable_2131558432 = 2131558432;

    public static int drawable_2131558588 = 2131558588;

    public static int drawable_2131558433 = 2131558433;

    public static int drawable_2131558589 = 2131558589;

    public static int drawable_2131558434 = 2131558434;

    public static int drawable_2131558625 = 2131558625;

    public static int drawable_2131558435 = 2131558435;

    public static int drawable_2131558626 = 2131558626;

    public static int drawable_2131558436 = 2131558436;

    public static int drawable_2131558642 = 2131558642;

    public static int drawable_2131558437 = 2131558437;

    public static int drawable_2131558643 = 2131558643;

    public static int drawable_2131558438 = 2131558438;

    public static int drawable_2131558647 = 2131558647;

    /**
     * After drawable_2131558647 the second run ends, and the first run continues alone from
     * 2131558440 to 2131558456; 2131558443 is not declared.
     */
    public static int drawable_2131558440 = 2131558440;

    public static int drawable_2131558441 = 2131558441;

    public static int drawable_2131558442 = 2131558442;

    public static int drawable_2131558444 = 2131558444;

    public static int drawable_2131558445 = 2131558445;

    public static int drawable_2131558446 = 2131558446;

    public static int drawable_2131558447 = 2131558447;

    public static int drawable_2131558448 = 2131558448;

    public static int drawable_2131558449 = 2131558449;

    public static int drawable_2131558450 = 2131558450;

    public static int drawable_2131558451 = 2131558451;

    public static int drawable_2131558452 = 2131558452;

    public static int drawable_2131558453 = 2131558453;

    public static int drawable_2131558454 = 2131558454;

    public static int drawable_2131558455 = 2131558455;

    public static int drawable_2131558456 = 2131558456;

    /**
     * These fields read R.layout, so their values identify layouts; an API that expects a drawable
     * id would look up a different resource type with them.
     */
    public static int animatedClock = R.layout.animated_clock;
    public static int appWidget = R.layout.app_widget;
    /**
     * buttonItem2 and button_item read two separate R.layout entries, so the choice between them
     * decides which layout is inflated.
     */
    public static int buttonItem2 = R.layout.button_item2;
    public static int button_item = R.layout.button_item;
    public static int captureItem = R.layout.capture_item;
    public static int clockDetail = R.layout.clock_detail;
    public static int clockOnlineItem = R.layout.clock_online_item;
    public static int eventItem = R.layout.event_item;
    /**
     * event_form and event_form_compact are distinct layouts; after inflating one, view lookups
     * must use ids that exist in that layout.
     */
    public static int event_form = R.layout.event_form;
    public static int event_form_compact = R.layout.event_form_compact;
    public static int fragmentThemes = R.layout.fragment_themes;
    /**
     * Has the same simple name as ViewIds.frame_container but holds a layout id, not a view id. If
     * both are statically imported, using the bare name frame_container is ambiguous and does not
     * compile, so qualify it with the class name.
     */
    public static int frame_container = R.layout.frame_container;
    /**
     * native_ad_large and native_ad_small are separate layouts. ViewIds has two ad id families,
     * such as adBody and ad_body, which are distinct ids, so a binder must use the family that the
     * inflated layout declares.
     */
    public static int native_ad_large = R.layout.native_ad_large;
    public static int native_ad_small = R.layout.native_ad_small;
    public static int progress_list = R.layout.progress_list;
    public static int rating_dialog = R.layout.rating_dialog;
    public static int reminder_form = R.layout.reminder_form;
    public static int spinnerItem = R.layout.spinner_item;
    public static int switch_item = R.layout.switch_item;
    public static int themeItem = R.layout.theme_item;
    public static int wallpaperItemLayout = R.layout.wallpaper_item_layout;
}
