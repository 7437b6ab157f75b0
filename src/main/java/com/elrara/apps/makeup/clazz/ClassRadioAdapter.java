/*
 * Supplies the radio group with one radio button per category, labelled with that category's name.
 */
package com.elrara.apps.makeup.clazz;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.elrara.apps.cosmetic.R;
import com.elrara.apps.makeup.view.RadioButtonAdapter;

import java.util.List;

public class ClassRadioAdapter implements RadioButtonAdapter {
	private List<MakeupClass> categories;

	public ClassRadioAdapter(List<MakeupClass> categories) {
		super();
		this.categories = categories;
	}

	@Override
	public int getCount() {
		return categories.size();
	}

	@Override
	public RadioButton getRadioButton(int position, ViewGroup parent) {
		// A new button is inflated on every call; the position must lie within the list passed to
		// the constructor.
		MakeupClass category = categories.get(position);
		RadioButton radioButton = (RadioButton) LayoutInflater.from(parent.getContext()).inflate(
				R.layout.item_makeup_class, parent, false);
		radioButton.setText(category.getName());
		return radioButton;
	}

}
