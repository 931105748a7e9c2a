/*
 * Builds real plugin jars during the test: it writes a plugin source, compiles it with the system
 * Java compiler, and packs the class with a manifest into the temporary folder root. load runs the
 * platform over that folder with a host that has one accepting and one refusing point, then turns
 * each registration into a line of text. The tests compare those lines, and the lists of accepted
 * extensions, with expected strings.
 */
package cf.janga.hook.core;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;
import javax.tools.ToolProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Tests the {@link DefaultPluginPlatform} on plugin jars that it compiles into a temporary folder.
 */
public class DefaultPluginPlatformTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /**
   * Each point adds the name and description of the extensions it accepts to its own list; the
   * refusing point's list stays empty because its canHandle returns false.
   */
  private final List<String> accepted = new ArrayList<>();

  private final List<String> turnedAway = new ArrayList<>();

  /**
   * A host whose first extension point handles every extension and whose second turns each one away.
   */
  private final HostApplication<CoreAPI> host = new HostApplication<CoreAPI>() {
    @Override
    public List<ExtensionPoint<CoreAPI>> getExtensionPoints() {
      return List.of( point( true, DefaultPluginPlatformTest.this.accepted ),
                      point( false, DefaultPluginPlatformTest.this.turnedAway ) );
    }

    @Override
    public CoreAPI getCoreAPI() {
      return () -> "host-1.0";
    }
  };

  private static ExtensionPoint<CoreAPI> point( final boolean handles, final List<String> accepted ) {
    return new ExtensionPoint<CoreAPI>() {
      @Override
      public boolean canHandle( final Extension<CoreAPI> extension ) {
        return handles;
      }

      @Override
      public void accept( final Extension<CoreAPI> extension ) {
        accepted.add( extension.getName() + " " + extension.getDescription() );
      }
    };
  }

  /**
   * Compiles a plugin, which is its own extension, with the given init body into a jar in the plugin folder.
   */
  private File jar( final String name, final String pluginClass, final String initBody ) throws Exception {
    // Each source goes into a new subfolder of its own, so that only the jars, and any file a test
    // adds, sit in the root folder the platform reads.
    final File source = new File( this.folder.newFolder(), name + ".java" );
    Files.writeString( source.toPath(), "import cf.janga.hook.core.*; import java.util.List;\n"
      + "public class " + name + " implements Plugin<CoreAPI>, Extension<CoreAPI> {\n"
      + "  String description = \"new\";\n  public String getName() { return \"" + name + "\"; }\n"
      + "  public String getDescription() { return description; }\n  public String getVersion() { return \"1.2\"; }\n"
      + "  public List<Extension<CoreAPI>> getExtensions() { return List.of( this ); }\n"
      + "  public void init( CoreAPI api ) throws PluginException { " + initBody + " }\n}\n" );
    // This is the folder or jar holding the core types, used as the compile classpath.
    final File library = new File( Plugin.class.getProtectionDomain().getCodeSource().getLocation().toURI() );
    // The compiler writes the class file next to the source, and the jar step below reads it from
    // there.
    ToolProvider.getSystemJavaCompiler().run( null, null, null, "-cp", library.getPath(), source.getPath() );
    final Manifest manifest = new Manifest();
    manifest.getMainAttributes().putValue( "Manifest-Version", "1.0" );
    // Leaving the name null omits the attribute, which builds a jar the platform must reject.
    if ( pluginClass != null ) {
      manifest.getMainAttributes().putValue( "Plugin-Class", pluginClass );
    }
    final File jar = new File( this.folder.getRoot(), name + ".jar" );
    try ( final JarOutputStream out = new JarOutputStream( new FileOutputStream( jar ), manifest ) ) {
      // The plugin class has no package, so its entry sits at the root of the jar.
      out.putNextEntry( new ZipEntry( name + ".class" ) );
      out.write( Files.readAllBytes( new File( source.getParentFile(), name + ".class" ).toPath() ) );
    }
    return jar;
  }

  private List<String> load( final boolean expected ) throws Exception {
    final DefaultPluginPlatform platform = new DefaultPluginPlatform();
    platform.init();
    assertEquals( expected, platform.loadPlugins( this.folder.getRoot().getPath(), this.host ) );
    // Stopping before reading the registrations shows that they survive the closing of the class
    // loaders.
    platform.stop();
    final List<String> registrations = new ArrayList<>();
    for ( final PluginRegistration registration : platform.getPluginRegistry().getRegistrations() ) {
      // The loading error prints through Optional's toString, as Optional.absent() or
      // Optional.of(...).
      registrations.add( registration.getName() + " " + registration.getVersion() + " "
        + registration.getPluginClass() + " " + registration.getPluginFilePath() + " " + registration.getLoadingError() );
    }
    return registrations;
  }

  @Test
  public void loadsAPluginJarIntoTheHost() throws Exception {
    final File jar = jar( "Good", "Good", "description = api.getVersion();" );
    assertEquals( List.of( "Good 1.2 Good " + jar.getAbsolutePath() + " Optional.absent()" ), load( true ) );
    // The description host-1.0 shows that init ran before accept.
    assertEquals( List.of( "Good host-1.0" ), this.accepted );
    assertEquals( List.of(), this.turnedAway );
  }

  @Test
  public void registersFailingJarsWithTheirErrorAndLoadsTheOthers() throws Exception {
    // Sorting loads Broken, Good and then None, which sets the order of the expected list;
    // notes.txt is skipped because it is not a jar.
    final File broken = jar( "Broken", "Broken", "throw new PluginException( \"broken\" );" );
    final File good = jar( "Good", "Good", "" );
    final File none = jar( "None", null, "" );
    this.folder.newFile( "notes.txt" );
    // Broken still has a name because its plugin was created before init threw; None fails at the
    // manifest, so its name, version and class stay null.
    assertEquals( List.of(
      "Broken 1.2 Broken " + broken + " Optional.of(cf.janga.hook.core.PluginException: broken)",
      "Good 1.2 Good " + good + " Optional.absent()",
      "null null null " + none + " Optional.of(cf.janga.hook.core.PluginException: "
        + "The manifest of None.jar names no Plugin-Class)" ), load( false ) );
    // Broken threw in init and never reached a point, while Good's empty init keeps the default
    // description.
    assertEquals( List.of( "Good new" ), this.accepted );
  }

  @Test( expected = PlatformException.class )
  public void refusesAPathThatIsNoFolder() throws Exception {
    final DefaultPluginPlatform platform = new DefaultPluginPlatform();
    platform.init();
    // For a file, listFiles returns null, so loadPlugins throws.
    platform.loadPlugins( this.folder.newFile( "plugin.jar" ).getPath(), this.host );
  }

  @Test
  public void registryKeepsTheFirstRegistrationOfAPluginClass() {
    final PluginRegistry registry = new DefaultPluginRegistry();
    final PluginRegistration first = new DefaultPluginRegistration( null, "p.A", "first.jar", null );
    registry.register( first );
    // This registers the same class name from another file; the registry keeps the first
    // registration.
    registry.register( new DefaultPluginRegistration( null, "p.A", "second.jar", null ) );
    assertEquals( List.of( first ), new ArrayList<>( registry.getRegistrations() ) );
  }

}
