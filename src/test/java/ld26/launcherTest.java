/*
 * Starts the launcher class in a new JVM inside a temporary folder and checks what it prints. With
 * no game files present, the launcher reports its library path and writes a crash log naming the
 * first missing jar. With every expected file present but empty, an option padded to 100000
 * characters makes each JVM's stderr outgrow a pipe, and the test needs the launcher to finish
 * within 30 s and still report the failed start of ld26.main.
 */
package ld26;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class launcherTest
{
	@Rule
	public TemporaryFolder	tmp	= new TemporaryFolder();

	// the launcher's output, run in a folder, with options that every JVM started picks up and prints to its error stream
	static String launch( File dir, String options ) throws Exception
	{
		// the classpath is wherever launcher.class was loaded from, so the child runs the same
		// compiled launcher.
		String cp = new File( launcher.class.getProtectionDomain().getCodeSource().getLocation().toURI() ).getPath();
		ProcessBuilder pb = new ProcessBuilder( System.getProperty( "java.home" ) + "/bin/java", "-cp", cp, "ld26.launcher" )
			.directory( dir ).redirectErrorStream( true );
		pb.environment().put( "JAVA_TOOL_OPTIONS", options );
		Process p = pb.start();
		// reading to end of stream before waitFor stops a full pipe from blocking the child while
		// the test waits.
		String out = new String( p.getInputStream().readAllBytes() );
		p.waitFor();
		return out;
	}

	@Test
	public void aMissingLibraryEndsItWithTheCrashLog() throws Exception
	{
		File dir   = tmp.newFolder();
		String out = launch( dir, "" );
		assertTrue( out, out.contains( "Lib path: .:./LD26.jar:./jar/ixee.jar" ) );
		String log = new String( Files.readAllBytes( new File( dir, "GameLD26CrashLog.txt" ).toPath() ) );
		assertTrue( log, log.contains( "Library: ./LD26.jar is not present!" ) );
	}

	@Test( timeout = 30000 )
	public void moreOnTheErrorStreamThanAPipeHoldsDoesNotHangIt() throws Exception
	{
		File dir = tmp.newFolder();
		new File( dir, "native/linux" ).mkdirs();
		new File( dir, "jar" ).mkdir();
		for( String f : new String[]{ "LD26.jar", "jar/ixee.jar", "jar/lwjgl.jar", "jar/CodecIBXM.jar", "jar/LibraryLWJGLOpenAL.jar", "jar/SoundSystem.jar",
				"native/linux/libjinput-linux.so", "native/linux/libjinput-linux64.so", "native/linux/liblwjgl.so", "native/linux/liblwjgl64.so",
				"native/linux/libopenal.so", "native/linux/libopenal64.so" } )
			new File( dir, f ).createNewFile();
		String out = launch( dir, "-Dpad=" + "x".repeat( 100000 ) );
		// on failure the message shows only the last 300 characters, after the long padding.
		assertTrue( out.substring( out.length() - 300 ), out.contains( "stderr: Error: Could not find or load main class ld26.main" ) );
	}
}
