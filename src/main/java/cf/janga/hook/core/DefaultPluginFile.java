package cf.janga.hook.core;

import java.io.File;
import java.io.IOException;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

/**
 * The default implementation of the {@link PluginFile}: one plugin jar, whose manifest names the plugin class
 * in its "Plugin-Class" main attribute.
 */
class DefaultPluginFile<T extends CoreAPI> implements PluginFile<T> {

  private final File file;

  /**
   * Constructor.
   *
   * @param file the plugin jar
   */
  public DefaultPluginFile( final File file ) {
    this.file = file;
  }

  @Override
  public String getFilePath() {
    return this.file.getAbsolutePath();
  }

  @Override
  public long getSize() {
    return this.file.length();
  }

  @Override
  public String getFileName() {
    return this.file.getName();
  }

  @Override
  public String getPluginClass() throws PluginException {
    try ( final JarFile jarFile = new JarFile( this.file ) ) {
      final Manifest manifest = jarFile.getManifest();
      final String pluginClass = manifest == null ? null : manifest.getMainAttributes().getValue( "Plugin-Class" );
      if ( pluginClass == null ) {
        throw new PluginException( "The manifest of " + this.getFileName() + " names no Plugin-Class" );
      }
      return pluginClass;
    } catch ( final IOException e ) {
      throw new PluginException( e );
    }
  }

}
