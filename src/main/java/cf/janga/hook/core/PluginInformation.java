package cf.janga.hook.core;

/**
 * Shared by Plugin and PluginRegistration; getVersion holds a semantic version string.
 */
public interface PluginInformation {

  /**
   * Gets the name of the plugin.
   *
   * @return the name string of the plugin
   */
  String getName();

  /**
   * Gets a description of the plugin.
   *
   * @return the description string of the plugin
   */
  String getDescription();

  /**
   * Gets the semantic version string of the plugin.
   *
   * @return the version string of the plugin
   */
  String getVersion();

}
