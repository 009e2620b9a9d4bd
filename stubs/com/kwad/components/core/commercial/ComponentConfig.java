// Stand-in for the ad SDK's component event record under the name its event reporter uses: a component log record.
package com.kwad.components.core.commercial;

public class ComponentConfig extends ComponentStat {
    @Override
    public ComponentConfig setKey(String value) { super.setKey(value); return this; }
    @Override
    public ComponentConfig setValue(long value) { super.setValue(value); return this; }
    @Override
    public ComponentConfig setIntValue(int value) { super.setIntValue(value); return this; }
    @Override
    public ComponentConfig setStatus(int value) { super.setStatus(value); return this; }
    @Override
    public ComponentConfig setTag(String value) { super.setTag(value); return this; }
    @Override
    public ComponentConfig setStringValue(String value) { super.setStringValue(value); return this; }
    @Override
    public ComponentConfig setType(long value) { super.setType(value); return this; }
}
