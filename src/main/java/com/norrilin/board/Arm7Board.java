package com.norrilin.board;

import com.norrilin.GPioPin;
import com.norrilin.ReaderException;

/**
 * The extras of a reader on an ARM7 board: module reset, network settings and the board's GPIO.
 */
public interface Arm7Board {
   void ResetModule_arm7b() throws ReaderException;

   String[] GetIP_arm7b() throws ReaderException;

   /**
    * The three settings go as strings, in the order address, mask, gateway.
    */
   void SetIP_arm7b(String ip, String mask, String gateway) throws ReaderException;

   GPioPin[] GpioGet_arm7b() throws ReaderException;

   boolean GpioSet_arm7b(GPioPin[] pins) throws ReaderException;
}
