package com.quaderix.zjyxC.adapter;

/**
 * Holds the cart count-change callback type.
 */
public class ShoppingCartAdapter {

    public interface ModifyCountInterface {
    }
}
