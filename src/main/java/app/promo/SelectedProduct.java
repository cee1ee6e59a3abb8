/*
 * Holds the product chosen by the last button click, shared across listeners.
 */
package app.promo;

public class SelectedProduct {
    public static String selectedProduct = "";
}
