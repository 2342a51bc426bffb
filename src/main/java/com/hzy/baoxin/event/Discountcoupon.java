/*
 * Declares no fields or methods, so an instance carries only its type.
 */
package com.hzy.baoxin.event;

public class Discountcoupon {
}
