/*
 * Enumerates five cursor modes; the constants carry no data or behaviour of their own.
 */
package ld26;

enum CursorMode
{
    PICKNODE,
    LINK,
    UNLINK,
    INSPECT,
    CREATE
}
