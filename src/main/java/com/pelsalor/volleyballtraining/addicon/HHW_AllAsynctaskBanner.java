/*
 * Declares an empty class with no fields or methods.
 */
package com.pelsalor.volleyballtraining.addicon;

public class HHW_AllAsynctaskBanner {
}
