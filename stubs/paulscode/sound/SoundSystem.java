// Stand-in for paulscode's SoundSystem (jar/SoundSystem.jar): these machines have no audio device, so it plays
// nothing and prints the name of each sound asked for.
package paulscode.sound;

public class SoundSystem
{
	/**
	 * The library is ignored here; paulscode's SoundSystem starts it and plays sounds through it.
	 */
	public SoundSystem( Class<?> library ){}

	public String quickPlay( boolean priority, String filename, boolean toLoop, float x, float y, float z, int attModel, float distOrRoll )
	{
		System.out.println( "SoundSystem: " + filename );
		return filename;
	}
}
