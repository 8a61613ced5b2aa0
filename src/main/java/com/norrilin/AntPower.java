/*
 * Holds the three values given to its constructor; the public fields can also be changed directly.
 * Example: a readPower of 3000 is 30 dBm.
 */
package com.norrilin;

/**
 * Read and write power of one antenna, in 0.01 dBm.
 */
public class AntPower {
   public int antennaId;
   public int readPower;
   public int writePower;

   public AntPower(int antennaId, int readPower, int writePower) {
      this.antennaId = antennaId;
      this.readPower = readPower;
      this.writePower = writePower;
   }

   public int Antid() {
      return this.antennaId;
   }

   public int Readpower() {
      return this.readPower;
   }

   public int Writepower() {
      return this.writePower;
   }
}
