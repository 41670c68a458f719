package org.talmetor.api.menu;

/**
 * The height of a menu, from one to six rows of nine slots.
 */
public enum Rows {
    ONE(1), TWO(2), THREE(3), FOUR(4), FIVE(5), SIX(6);

    private final int rows;

    Rows(int rows) {
        this.rows = rows;
    }

    public int getSlots() {
        return rows * 9;
    }

    public int getBottomRight() {
        return getSlots() - 1;
    }
}
