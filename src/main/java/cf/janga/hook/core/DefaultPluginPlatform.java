/*
 * Loads each jar in a folder as a plugin, each through its own URL class loader. For each sorted
 * jar, loadPlugin reads the plugin class from the manifest, creates the plugin, initializes every
 * extension with the host's core API and offers it to each host extension point. Every jar is
 * registered with its error text, whether or not it loaded. init must run before loading because
 * it creates the registry, and stop closes the kept class loaders.
 */
package cf.janga.hook.core;

import cf.janga.hook.utils.FileConstants;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The default implementation of the {@link PluginPlatform}: each jar in the plugin folder is one plugin,
 * loaded by a class loader of its own.
 */
public class DefaultPluginPlatform implements PluginPlatform {

  /**
   * These are kept so that stop can close them, because loaders stay open while their plugins are
   * in use.
   */
  private final List<URLClassLoader> classLoaders;

  private PluginRegistry pluginRegistry;

  /**
   * Constructor.
   */
  public DefaultPluginPlatform() {
    this.classLoaders = new ArrayList<>();
  }

  @Override
  public void init() throws PlatformException {
    this.pluginRegistry = new DefaultPluginRegistry();
  }

  @Override
  public <T extends CoreAPI> boolean loadPlugins( final String pluginPath,
                                                  final HostApplication<T> hostApplication )
    throws PlatformException {
    final File[] files = new File( pluginPath ).listFiles();
    // listFiles returns null when the path is not a directory or cannot be read.
    if ( files == null ) {
      throw new PlatformException( new FileNotFoundException( pluginPath + " is no folder" ) );
    }
    // Sorting by path fixes the order in which plugins load and are registered.
    Arrays.sort( files );
    // This stays true only if every jar loads, and a failed jar does not stop the jars after it.
    boolean loaded = true;
    for ( final File file : files ) {
      if ( file.getName().endsWith( "." + FileConstants.JAR_EXTENSION ) ) {
        loaded &= this.loadPlugin( new DefaultPluginFile<T>( file ), hostApplication );
      }
    }
    return loaded;
  }

  /**
   * Loads one plugin jar, hands its extensions to the host and registers it, with its loading error if any.
   */
  @SuppressWarnings( "unchecked" )
  private <T extends CoreAPI> boolean loadPlugin( final DefaultPluginFile<T> pluginFile,
                                                  final HostApplication<T> hostApplication ) {
    // These are declared outside the try so that the registration keeps whatever was reached
    // before a failure: no class name if the manifest failed, and no plugin if creation failed.
    String pluginClass = null;
    Plugin<T> plugin = null;
    String loadingError = null;
    try {
      pluginClass = pluginFile.getPluginClass();
      final URLClassLoader classLoader = new URLClassLoader(
        new URL[] { new File( pluginFile.getFilePath() ).toURI().toURL() }, this.getClass().getClassLoader() );
      this.classLoaders.add( classLoader );
      plugin = (Plugin<T>) classLoader.loadClass( pluginClass ).getDeclaredConstructor().newInstance();
      for ( final Extension<T> extension : plugin.getExtensions() ) {
        extension.init( hostApplication.getCoreAPI() );
        for ( final ExtensionPoint<T> extensionPoint : hostApplication.getExtensionPoints() ) {
          if ( extensionPoint.canHandle( extension ) ) {
            extensionPoint.accept( extension );
          }
        }
      }
    } catch ( final Exception | LinkageError e ) {
      // LinkageError is caught as well, so a missing or mismatched class in one jar is recorded
      // instead of ending the whole load.
      loadingError = e.toString();
    }
    this.pluginRegistry.register(
      new DefaultPluginRegistration( plugin, pluginClass, pluginFile.getFilePath(), loadingError ) );
    return loadingError == null;
  }

  @Override
  public void stop() throws PlatformException {
    try {
      for ( final URLClassLoader classLoader : this.classLoaders ) {
        classLoader.close();
      }
    } catch ( final IOException e ) {
      throw new PlatformException( e );
    }
    this.classLoaders.clear();
  }

  @Override
  public PluginRegistry getPluginRegistry() {
    return this.pluginRegistry;
  }

}
