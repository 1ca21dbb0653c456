package adapter;

/** A channel task that takes part in bidding: the loader calls it with the outcome, and the winner shows. */
public abstract class ReflectAction extends ReflectBase {
    public abstract Object call(boolean win, int price, int secondPrice);
}
