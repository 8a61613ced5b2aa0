package com.norrilin;

/**
 * Which antennas to read with, the protocol, and optionally a filter and an operation run on each
 * tag found. weight is the plan's share of time within a MultiReadPlan.
 */
public class SimpleReadPlan extends ReadPlan {
   private int[] ants;
   private TagProtocol.TagProtocolE protocol;
   private TagFilter filter;
   private TagOp op;
   /**
    * A relative share: plans weighted 1000 and 3000 get a quarter and three quarters.
    */
   public int weight;

   /**
    * No antennas listed: the reader reads with its own antenna set.
    */
   public SimpleReadPlan() {
      // An empty array rather than null, so Ants() never returns null here.
      this(new int[0]);
   }

   public SimpleReadPlan(int[] ants) {
      this(ants, TagProtocol.TagProtocolE.Gen2);
   }

   public SimpleReadPlan(int[] ants, TagProtocol.TagProtocolE protocol) {
      // Defaults: no filter, no operation, weight 1000.
      this(ants, protocol, null, null, 1000);
   }

   public SimpleReadPlan(int[] ants, TagProtocol.TagProtocolE protocol, TagFilter filter, TagOp op, int weight) {
      // Arrays and objects are kept as given, not copied.
      this.ants = ants;
      this.protocol = protocol;
      this.filter = filter;
      this.op = op;
      this.weight = weight;
   }

   public int[] Ants() {
      return this.ants;
   }

   public TagProtocol.TagProtocolE TagProtocol() {
      return this.protocol;
   }

   public TagFilter TF() {
      return this.filter;
   }

   public TagOp TOP() {
      return this.op;
   }
}
