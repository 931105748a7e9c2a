package cf.janga.hook.core;

import com.google.common.base.Optional;

/**
 * The default implementation of the {@link PluginRegistration}.
 */
class DefaultPluginRegistration implements PluginRegistration {

  private final PluginInformation plugin;

  private final String pluginClass;

  private final String pluginFilePath;

  private final Optional<String> loadingError;

  /**
   * Constructor.
   *
   * @param plugin the loaded plugin, or null where none could be created
   * @param pluginClass the full qualified plugin class name, or null where it is not known
   * @param pluginFilePath the file path of the plugin
   * @param loadingError the loading error, or null when the plugin loaded
   */
  public DefaultPluginRegistration( final PluginInformation plugin, final String pluginClass,
                                    final String pluginFilePath, final String loadingError ) {
    this.plugin = plugin;
    this.pluginClass = pluginClass;
    this.pluginFilePath = pluginFilePath;
    this.loadingError = Optional.fromNullable( loadingError );
  }

  @Override
  public String getName() {
    return this.plugin == null ? null : this.plugin.getName();
  }

  @Override
  public String getDescription() {
    return this.plugin == null ? null : this.plugin.getDescription();
  }

  @Override
  public String getVersion() {
    return this.plugin == null ? null : this.plugin.getVersion();
  }

  @Override
  public String getPluginClass() {
    return this.pluginClass;
  }

  @Override
  public Optional<String> getLoadingError() {
    return this.loadingError;
  }

  @Override
  public String getPluginFilePath() {
    return this.pluginFilePath;
  }

}
