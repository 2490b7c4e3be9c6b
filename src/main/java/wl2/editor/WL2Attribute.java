/*
 * Holds one key/value string pair for a character attribute. setValue parses the incoming string,
 * clamps it to a range chosen by the category number, stores the result and adds the stored number
 * to the y field of a Point that the caller passes in and shares across calls. Because category 2
 * looks at that running total before choosing its value, the order in which attributes are set
 * through the same Point changes the outcome.
 */
package wl2.editor;

import java.awt.Point;

/**
 * Represents a Character Attribute. Updates fields when changes occur.
 */
public class WL2Attribute {

    private String key;
    private String value;

    /**
     * New attribute - initializes two Strings, key and value.
     *
     * @param keyIn
     * @param valueIn
     */
    public WL2Attribute(String keyIn, String valueIn) {
        key = keyIn;
        value = valueIn;
    }

    /**
     * Set key String.
     *
     * @param setKey
     */
    public void setKey(String setKey) {
        key = setKey;
    }

    /**
     * Sets the value of a WL2Attribute based on its category, clamping it to
     * the range allowed for that category.
     *
     * Total is tracked as the running sum of all attribute values.
     *
     * @param setValue The value to set the field to.
     * @param type The category of this attribute (0, 1 or 2).
     * @param total A total of all Attributes' values.
     */
    public void setValue(String setValue, int type, Point total) {
        // Shared by cases 1 and 2. Any non-numeric input makes Integer.parseInt throw
        // NumberFormatException before value or total change.
        int intValue;
        switch (type) {
            case 0:
                // Category 0 keeps values in 1..10. For example, "0" or "-4" become "1", "15"
                // becomes "10", and "7" is stored as given.
                if (Integer.parseInt(setValue) <= 0) {
                    value = "1";
                } else if (Integer.parseInt(setValue) > 10) {
                    value = "10";
                } else {
                    value = setValue;
                }
                total.y += Integer.parseInt(value);
                break;

            case 1:
                intValue = Integer.parseInt(setValue);

                // Category 1 keeps values in 0..44. For example, "-3" becomes "0" and "50" becomes
                // "44".
                if (intValue < 0) {
                    value = "0";
                } else if (intValue > 44) {
                    value = "44";
                } else {
                    value = setValue;
                }

                total.y += Integer.parseInt(value);
                break;

            case 2:
                intValue = Integer.parseInt(setValue);

                // only allowed while nothing has been counted yet
                if (total.y == 0) {
                    // Every input except 0 ends as "2". For example, 1, 7 and -5 all store "2" and
                    // add 2 to the total.
                    switch (intValue) {
                        case 0:
                            value = "0";
                            break;

                        case 1:
                        case 2:
                            value = "2";
                            break;
                        default:
                            value = "2";
                    }
                } else {
                    // Once the total is nonzero, this category stores "0" and adds nothing,
                    // whatever was asked. Any type other than 0, 1 or 2 leaves value and total
                    // unchanged.
                    value = "0";
                }

                total.y += Integer.parseInt(value);
                break;
        }
    }

    /**
     * Get the key.
     *
     * @return The key.
     */
    public String getKey() {
        return key;
    }

    /**
     * Get the value of this Attribute.
     *
     * @return the value.
     */
    public String getValue() {
        return value;
    }
}
