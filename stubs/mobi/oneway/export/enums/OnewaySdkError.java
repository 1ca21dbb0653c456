// Stand-in for the Oneway ad SDK (mobi.oneway.export), which can't be had here: the kinds of error.
package mobi.oneway.export.enums;

public enum OnewaySdkError {
    LOAD_ERROR
}
