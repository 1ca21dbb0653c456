// Stand-in for DSBridge-Android's CompletionHandler (wendu.dsbridge; on JitPack, not Maven Central):
// an asynchronous Java method hands its answer to the page through it.
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);
}
