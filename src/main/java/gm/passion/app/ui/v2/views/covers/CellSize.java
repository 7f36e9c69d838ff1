/*
 * Immutable width and height pair with value equality: two instances are equal exactly when both
 * fields match, and hashCode agrees with that, so sizes can serve as map or set keys.
 */
package gm.passion.app.ui.v2.views.covers;

public final class CellSize {
    public final int closestImageWidth;
    public final int closestImageHeight;

    public CellSize(int closestImageWidth, int closestImageHeight) {
        this.closestImageWidth = closestImageWidth;
        this.closestImageHeight = closestImageHeight;
    }

    @Override
    public final String toString() {
        return "CellSize(closestImageWidth=" + closestImageWidth
                + ", closestImageHeight=" + closestImageHeight + ")";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CellSize)) {
            return false;
        }
        CellSize other = (CellSize) o;
        if (closestImageWidth != other.closestImageWidth) {
            return false;
        }
        return closestImageHeight == other.closestImageHeight;
    }

    @Override
    public final int hashCode() {
        // Combines as 31 × width + height, since Integer.hashCode returns the int itself; e.g. 240
        // by 360 gives 7440 + 360 = 7800.
        int result = Integer.hashCode(closestImageWidth) * 31;
        return Integer.hashCode(closestImageHeight) + result;
    }
}
