// Stand-in for SpongePowered Mixin: handed to an injector of a method with a result; setting it cancels the method
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfoReturnable<R> extends CallbackInfo {
    /**
     * Starts null here; Mixin's constructor can take an initial return value.
     */
    private R returnValue;

    public void setReturnValue(R returnValue) {
        this.returnValue = returnValue;
        cancel();
    }

    public R getReturnValue() {
        return this.returnValue;
    }
}
