package cf.janga.hook.core;

/**
 * Host-side receiver for plugin extensions. The contract is that accept gets only extensions for
 * which canHandle returned true. That makes canHandle the place to turn away disabled extensions.
 */
public interface ExtensionPoint<T extends CoreAPI> {

  /**
   * This method returns true to indicate that this so far extension point can handle a passed extension.
   * In this case the extension is passed to the {@link ExtensionPoint#accept(Extension)} method which handles this.
   * <p>
   * If this extension point not can handle the passed extension it returns false. This is also a good place to
   * to handle the 'not-enabled' mechanism of an extension.
   *
   * @param extension that is passed to this extension point
   *
   * @return Boolean value true indicates that this extension point can handle an extension
   */
  public boolean canHandle( Extension<T> extension );

  /**
   * This method must be implemented by the host application.
   * <p>
   * It is a simple callback method, that provides a known extension
   * to an extension point to extend their functionalities.
   *
   * @param extension that is registered to the extension point
   */
  public void accept( Extension<T> extension ) throws PluginException;
}
