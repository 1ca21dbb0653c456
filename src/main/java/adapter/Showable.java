package adapter;

/** A loaded ad whose showing the loader holds back until asked. */
public interface Showable {
    Object show();
}
