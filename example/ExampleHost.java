import cf.janga.hook.core.*;
import java.util.List;

/**
 * An example host: its one extension point prints each extension it accepts.
 */
public class ExampleHost implements HostApplication<CoreAPI>, ExtensionPoint<CoreAPI> {

  @Override
  public List<ExtensionPoint<CoreAPI>> getExtensionPoints() {
    return List.of( this );
  }

  @Override
  public CoreAPI getCoreAPI() {
    return () -> "1.0";
  }

  @Override
  public boolean canHandle( final Extension<CoreAPI> extension ) {
    return true;
  }

  @Override
  public void accept( final Extension<CoreAPI> extension ) {
    System.out.println( "accepted: " + extension.getName() + ", " + extension.getDescription() );
  }

  /**
   * Loads the plugins in the folder given as the first argument and prints their registrations.
   *
   * @param args the plugin folder
   * @throws PlatformException when the folder cannot be loaded
   */
  public static void main( final String[] args ) throws PlatformException {
    final PluginPlatform platform = new DefaultPluginPlatform();
    platform.init();
    platform.loadPlugins( args[ 0 ], new ExampleHost() );
    for ( final PluginRegistration registration : platform.getPluginRegistry().getRegistrations() ) {
      System.out.println( "registered: " + registration.getName() + " " + registration.getVersion() + ", "
        + registration.getPluginClass() + ", " + registration.getPluginFilePath() + ", error: "
        + registration.getLoadingError().or( "none" ) );
    }
    platform.stop();
  }

}
