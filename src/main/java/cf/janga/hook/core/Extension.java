package cf.janga.hook.core;

/**
 * An Extension can extend or upgrade the functionalities of a Plugin (nested in: {@link Plugin}).
 */
public interface Extension<T extends CoreAPI> {

  /**
   * Gets the name of the extension.
   *
   * @return the name string of the extension
   */
  String getName();

  /**
   * Gets a description of the extension.
   *
   * @return the description string of the extension
   */
  String getDescription();

  /**
   * Initializes the extension.
   * <p>
   * The passed CoreAPI's are implementations to the client, and is only an interface for the developer of the
   * plugin.
   *
   * @param coreAPI the host application's CoreAPI
   * @throws PluginException
   */
  void init( T coreAPI ) throws PluginException;

}
