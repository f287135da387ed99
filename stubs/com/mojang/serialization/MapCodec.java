// Stand-in for DataFixerUpper's MapCodec: decodes nothing.
package com.mojang.serialization;

public class MapCodec<A> {
}
