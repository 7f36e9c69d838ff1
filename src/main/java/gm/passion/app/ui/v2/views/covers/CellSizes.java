/*
 * Shared CellSize constants; small, medium and large all keep a 2:3 ratio (e.g. 240 by 360), while
 * the banner is landscape.
 */
package gm.passion.app.ui.v2.views.covers;

public abstract class CellSizes {

    public static final CellSize smallCellSize = new CellSize(240, 360);
    public static final CellSize mediumCellSize = new CellSize(450, 675);
    public static final CellSize largeCellSize = new CellSize(600, 900);
    public static final CellSize bannerSize = new CellSize(984, 624);

}
