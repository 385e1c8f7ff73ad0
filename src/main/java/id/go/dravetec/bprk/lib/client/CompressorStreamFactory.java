package id.go.dravetec.bprk.lib.client;

/**
 * The program's name for commons-compress's factory of compressor streams (bzip2, gz, deflate,
 * pack200, xz, ...).
 */
public class CompressorStreamFactory extends org.apache.commons.compress.compressors.CompressorStreamFactory {
}
