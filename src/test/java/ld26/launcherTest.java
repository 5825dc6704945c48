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

	@Test
	public void aMissingLibraryEndsItWithTheCrashLog() throws Exception
	{
		File dir  = tmp.newFolder();
		String cp = new File( launcher.class.getProtectionDomain().getCodeSource().getLocation().toURI() ).getPath();
		Process p = new ProcessBuilder( System.getProperty( "java.home" ) + "/bin/java", "-cp", cp, "ld26.launcher" )
			.directory( dir ).redirectErrorStream( true ).start();
		String out = new String( p.getInputStream().readAllBytes() );
		p.waitFor();
		assertTrue( out, out.contains( "Lib path: .:./LD26.jar:./jar/ixee.jar" ) );
		String log = new String( Files.readAllBytes( new File( dir, "GameLD26CrashLog.txt" ).toPath() ) );
		assertTrue( log, log.contains( "Library: ./LD26.jar is not present!" ) );
	}
}
