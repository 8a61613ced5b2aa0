// Stand-in for the board and module probe (device, stubs/): reports a serial board with the module named
// by the transport's Communication_module parameter, or an SLR1200 module when none is named.
package com.norrilin;

import com.drarilor.inf.Communication;

public class HardWareDetector {
   public static enum MaindBoard_Type {
      MAINBOARD_SERIAL,
      MAINBOARD_ARM7,
      MAINBOARD_WIFI;
   }

   public static enum Module_Type {
      MODOULE_M5E,
      MODOULE_M5E_C,
      MODOULE_M6E,
      MODOULE_R902_M1S,
      MODOULE_R902_M2S,
      MODOULE_SLR1100,
      MODOULE_SLR1200,
      MODOULE_SLR3000,
      MODOULE_SLR3100,
      MODOULE_SLR3200,
      MODOULE_SLR5100,
      MODOULE_SLR5200,
      MODOULE_SLR5300;
   }

   public static class HardwareDetails {
      public MaindBoard_Type board;
      public Module_Type module;
      public ReaderType.ReaderTypeE logictype;
      public boolean isGpioCants;
      public int GpioCants;
   }

   /**
    * The probe in normal use.
    */
   public static HardwareDetails a(Communication communication) {
      HardwareDetails details = new HardwareDetails();
      details.board = MaindBoard_Type.MAINBOARD_SERIAL;
      Object module = communication.Comm_GetParam(ParamNames.Communication_module);
      details.module = module != null ? (Module_Type)module : Module_Type.MODOULE_SLR1200;
      return details;
   }

   /**
    * The probe in Update mode, where the module runs its boot loader: it finds the same.
    */
   public static HardwareDetails b(Communication communication) {
      return a(communication);
   }
}
