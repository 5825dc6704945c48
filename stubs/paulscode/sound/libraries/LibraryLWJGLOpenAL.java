// Stand-in for paulscode's LWJGL OpenAL library (jar/LibraryLWJGLOpenAL.jar): named to the SoundSystem, which plays nothing.
package paulscode.sound.libraries;

public class LibraryLWJGLOpenAL
{
}
