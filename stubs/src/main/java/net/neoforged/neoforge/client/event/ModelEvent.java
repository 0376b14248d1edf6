// Stand-in.
package net.neoforged.neoforge.client.event;

import java.util.*;
import net.minecraft.client.resources.model.*;
import net.neoforged.bus.api.*;

public abstract class ModelEvent extends Event {
	public static class ModifyBakingResult extends ModelEvent {
		private Map<ModelResourceLocation, BakedModel> models;
		public ModifyBakingResult(Map<ModelResourceLocation, BakedModel> models) { this.models = models; }
		public Map<ModelResourceLocation, BakedModel> getModels() { return models; }
	}
}
