/*
 * Empty class with no fields or methods; only its type carries meaning.
 */
package com.xq.customfaster.util.event;

public class FinishEvent {
}
