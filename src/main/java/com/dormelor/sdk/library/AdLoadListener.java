/*
 * Interface that extends AdBaseListener without declaring any methods of its own.
 */
package com.dormelor.sdk.library;

public interface AdLoadListener extends AdBaseListener {
}
