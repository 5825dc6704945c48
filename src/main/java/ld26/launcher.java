/*
 * Starts the game in a child JVM from the same Java home, with the classpath and an OS-specific
 * native library path. Before launching, it checks that every jar and native file exists. It
 * relays the child's stdout and stderr line by line until both close. Any failure is printed and
 * also written to a crash log file.
 */
package ld26;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;

public class launcher
{
	public static void main( String[] args )
	{
		String fs       = System.getProperty( "file.separator" );
		String ps       = System.getProperty( "path.separator" );
		String jPath    = System.getProperty( "java.home" );
		String sys      = System.getProperty( "os.name" );
		String[] libs =
		{
			".",
			"./LD26.jar",
            "./jar/ixee.jar",
			"./jar/lwjgl.jar",
            "./jar/CodecIBXM.jar",
			"./jar/LibraryLWJGLOpenAL.jar",
			"./jar/SoundSystem.jar"
		};
		// Selects the row of nativeLibs: 0 for Windows, 1 for Linux, 2 for Mac.
		int sysSet = -1;
		String[][] nativeLibs = new String[3][];
		nativeLibs[0] = new String[]{ "jinput-dx8.dll", "jinput-dx8_64.dll", "jinput-raw.dll", "jinput-raw_64.dll", "lwjgl.dll", "lwjgl64.dll", "OpenAL32.dll", "OpenAL64.dll" };
		nativeLibs[1] = new String[]{ "libjinput-linux.so", "libjinput-linux64.so", "liblwjgl.so", "liblwjgl64.so", "libopenal.so", "libopenal64.so" };
		nativeLibs[2] = new String[]{ "libjinput-osx.jnilib", "liblwjgl.jnilib", "openal.dylib" };
		String nDir     = "./native/";
		String LibP     = "-Djava.library.path=";
		if( sys.contains( "Windows" ) )
		{
			sysSet = 0;
			nDir += "windows/";
		}
		else if( sys.contains( "Linux" ) )
		{
			sysSet = 1;
			nDir += "linux/";
		}
		else if( sys.contains( "Mac" ) )
		{
			sysSet = 2;
			nDir += "macosx/";
		}
		else
		{
			System.out.println( "We're very sorry, but it appears that your OS is not supported! "
                                                     + "Perhaps it is a bug, please do let us know anyway!" );
			// An unsupported OS exits with status 0, before any checks or launch.
			System.exit( 0 );
		}
		LibP += nDir;
		String classPath = new String();
		// Joins the entries with the path separator and no trailing one, for example
		// ".:./LD26.jar:..." on Linux.
		for( int i = 0; i < libs.length-1; i++ )
		{
			classPath += libs[i] + ps;
		}
		classPath += libs[ libs.length-1 ];
		String coRE = "ld26.main";

		System.out.println( "Java path: " + jPath + fs + "bin" + fs + "java" );
		System.out.println( "Native path: " + nDir );
		System.out.println( "Lib path: " + classPath );

		// The only program argument passed to ld26.main is the current directory followed by a
		// separator.
		String comData = "." + fs;

		ProcessBuilder pb = new ProcessBuilder( jPath+fs+"bin"+fs+"java"
												, "-classpath"
												, classPath
												, LibP
												, coRE, comData );
		try
		{
			// A missing file throws before start(), so no child process runs and the crash log
			// records the path.
			for( int i = 0; i < libs.length; i++ )
	        {
	            if( !( new File( libs[i] ).exists() ) )
	            {
	                throw( new Exception( "Library: " + libs[i] + " is not present!" ) );
	            }
	        }
	        for( int i = 0; i < nativeLibs[sysSet].length; i++)
	        {
	            if( !( new File( nDir + nativeLibs[sysSet][i] ).exists() ) )
	            {
	                throw( new Exception( "Library: " + nDir + nativeLibs[sysSet][i] + " is not present!" ) );
	            }
	        }
			final Process proc = pb.start();
			
			final BufferedReader reader =
			 new BufferedReader(new InputStreamReader(proc.getInputStream()));
			final BufferedReader errReader =
			 new BufferedReader(new InputStreamReader(proc.getErrorStream()));

			// Attempt to read the output if any
			String line     = "";

			// the error stream is read beside the output, so that neither fills up while the other is read
			Thread err = new Thread( new Runnable()
			{
				public void run()
				{
					try
					{
						String line;
						while( ( line = errReader.readLine() ) != null )
						{
							System.out.println( "stderr: " + line );
							// Pauses 16 ms per relayed line.
							sleep( 16 );
						}
					}
					catch( IOException e )
					{
						e.printStackTrace();
					}
				}
			} );
			err.start();

			// Reads until the child closes stdout, then join() waits for the stderr thread to
			// finish.
			while( ( line = reader.readLine() ) != null )
			{
				System.out.println( "stdout: " + line );
				sleep( 16 );
			}
			err.join();
		}
		catch( Exception e )
		{
			e.printStackTrace();
            try
            {
                // Written in the working directory and replaced on each crash.
                File log = new File( "GameLD26CrashLog.txt" );
                PrintStream f = new PrintStream( log );
                e.printStackTrace( f );
                f.close();
            }
            catch( IOException ioe )
            {
                ioe.printStackTrace();
            }
		}
	}
	/**
	 * Interruptions are printed and otherwise ignored, so the sleep may end early.
	 */
	public static void sleep( int time )
	{
		try
		{
			Thread.sleep( time );
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
	}
}
