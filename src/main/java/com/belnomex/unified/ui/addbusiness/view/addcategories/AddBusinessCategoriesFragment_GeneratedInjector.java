/*
 * Declares the method Hilt calls to inject dependencies into AddBusinessCategoriesFragment.
 */
package com.belnomex.unified.ui.addbusiness.view.addcategories;

public interface AddBusinessCategoriesFragment_GeneratedInjector {
  void injectAddBusinessCategoriesFragment(
      AddBusinessCategoriesFragment addBusinessCategoriesFragment);
}
