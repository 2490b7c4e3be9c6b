/*
 * Checks that WL2Attribute.setValue clamps its text by type and adds the result into total.y. A
 * shared Point carries that count across calls within one test.
 */
package wl2.editor;

import static org.junit.Assert.assertEquals;

import java.awt.Point;

import org.junit.Test;

public class WL2AttributeTest {

    /**
     * A new attribute each call, so only total carries state from one call to the next.
     */
    private static String set(String value, int type, Point total) {
        WL2Attribute attribute = new WL2Attribute("key", "");
        attribute.setValue(value, type, total);
        return attribute.getValue();
    }

    @Test
    public void anAttributeIsKeptFromOneToTenAndCounted() {
        Point total = new Point();
        assertEquals("1", set("0", 0, total));
        assertEquals("10", set("15", 0, total));
        assertEquals("7", set("7", 0, total));
        assertEquals(18, total.y);
    }

    @Test
    public void aSkillIsKeptFromZeroToFortyFour() {
        Point total = new Point();
        assertEquals("0", set("-3", 1, total));
        assertEquals("44", set("45", 1, total));
        assertEquals("44", set("44", 1, total));
        assertEquals(88, total.y);
    }

    /**
     * Type 2 turns any positive input into 2, but gives 0 once total.y is non-zero, as the last
     * case with y = 1 shows.
     */
    @Test
    public void typeTwoIsZeroOrTwoAndOnlyWhileNothingIsCounted() {
        assertEquals("0", set("0", 2, new Point()));
        assertEquals("2", set("1", 2, new Point()));
        assertEquals("2", set("5", 2, new Point()));
        assertEquals("0", set("2", 2, new Point(0, 1)));
    }
}
