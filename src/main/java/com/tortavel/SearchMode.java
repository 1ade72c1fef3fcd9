/*
 * The three ways SearchTextWatcher interprets the search text.
 */
package com.tortavel;

public enum SearchMode {
    NUMBER,
    TYPE,
    NAME
}
