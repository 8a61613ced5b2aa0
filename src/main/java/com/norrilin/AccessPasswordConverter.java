package com.norrilin;

class AccessPasswordConverter extends Reader.ReadOnlyConverter {
  AccessPasswordConverter(R902Reader reader) {
     reader.super();
  }

  // an unset access password reads as 0
  @Override
  public Object toExternal(Object value) {
     return value == null ? 0 : value;
  }
}
