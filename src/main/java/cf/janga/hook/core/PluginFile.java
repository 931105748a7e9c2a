package cf.janga.hook.core;

/**
 * A plugin file that can be loaded onto the class path.
 */
public interface PluginFile<T extends CoreAPI> {

  /**
   * Gets an absolute file path of the plugin.
   *
   * @return the value of the file path or throws an exception
   *
   * @throws PluginException was thrown by an internal exception
   */
  String getFilePath() throws PluginException;

  /**
   * Gets the size in bytes of the plugin file.
   *
   * @return the file size as long value
   *
   * @throws PluginException was thrown by an internal exception
   */
  long getSize() throws PluginException;

  /**
   * Gets the filename of the plugin, e.g., "example-plugin.jar".
   *
   * @return string value of the file name
   *
   * @throws PluginException was thrown by an internal exception
   */
  String getFileName() throws PluginException;

  /**
   * Gets the full qualified name of the plugin class name.
   *
   * @return string value of full qualified plugin class name
   *
   * @throws PluginException was thrown by an internal exception
   */
  String getPluginClass() throws PluginException;

}
