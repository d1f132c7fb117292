package com.galnovan.model;

/** Is handed each map of a GeoMapSet in turn. */
public interface GeoMapVisitor
{
  void visit(GeoMap map);
}
