package cf.janga.hook.core;

import com.google.common.base.Optional;

/**
 * The plugin registration that holds some plugin registration methods.
 */
public interface PluginRegistration extends PluginInformation {

  /**
   * Gets the full name of the plugin class (full qualified class name), e.g., "com.example.foo.AwesomeClass".
   *
   * @return string value for the full qualified plugin class name
   */
  String getPluginClass();

  /**
   * If any error is reached during loading process.
   *
   * @return an optional value
   */
  Optional<String> getLoadingError();

  /**
   * Gets the full file path of the registered plugin.
   *
   * @return the file path
   */
  String getPluginFilePath();

}
