/*
 * Holds the two values of an item element that the editor shows, its resource name and quantity,
 * both as the strings read from the file.
 */
package wl2.editor;

/**
 * Represents an item of a ranger's equipment or inventory, read from an item
 * element of the file.
 */
public class WL2Item {

    private final String resourceName;
    /**
     * Quantity is kept as text and never parsed, so whatever the element held comes back unchanged
     * from getQuantity.
     */
    private final String quantity;

    /**
     * New item from the children of an item element. The editor shows only the
     * resource name and the quantity.
     *
     * @param resourceName The item's resource name
     * @param ammoResourceName The resource name of its ammunition
     * @param slot The slot it is in
     * @param ammoCount The ammunition it holds
     * @param quantity How many of it there are
     */
    public WL2Item(String resourceName, String ammoResourceName, String slot, String ammoCount, String quantity) {
        this.resourceName = resourceName;
        this.quantity = quantity;
    }

    public String getResourceName() {
        return resourceName;
    }

    public String getQuantity() {
        return quantity;
    }
}
