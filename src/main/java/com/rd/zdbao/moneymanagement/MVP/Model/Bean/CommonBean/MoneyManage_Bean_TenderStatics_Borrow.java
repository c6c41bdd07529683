/*
 * Carries borrow statistics: one double amount, several int counts, and a first-success value held
 * both as a long and as a String. Every member is a plain field with a getter and setter and no
 * checks. Negative or inconsistent counts pass through unchanged, and an unset number reads as 0.
 */
package com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean;

public class MoneyManage_Bean_TenderStatics_Borrow {

        private double borrowSuccessAccount;
        private int borrowSuccessCount;
        private int failedCount;
        /**
         * The long and the String below are stored independently, and setting one never updates
         * the other. A caller that changes one must also set the other to keep them in step.
         */
        private long firstSuccessData;
        private String firstSuccessDataString;
        private int loseCount;
        private int repealCount;

        public double getBorrowSuccessAccount() {
            return borrowSuccessAccount;
        }

        public void setBorrowSuccessAccount(double borrowSuccessAccount) {
            this.borrowSuccessAccount = borrowSuccessAccount;
        }

        public int getBorrowSuccessCount() {
            return borrowSuccessCount;
        }

        public void setBorrowSuccessCount(int borrowSuccessCount) {
            this.borrowSuccessCount = borrowSuccessCount;
        }

        public int getFailedCount() {
            return failedCount;
        }

        public void setFailedCount(int failedCount) {
            this.failedCount = failedCount;
        }

        public long getFirstSuccessData() {
            return firstSuccessData;
        }

        public void setFirstSuccessData(long firstSuccessData) {
            this.firstSuccessData = firstSuccessData;
        }

        public String getFirstSuccessDataString() {
            return firstSuccessDataString;
        }

        public void setFirstSuccessDataString(String firstSuccessDataString) {
            this.firstSuccessDataString = firstSuccessDataString;
        }

        public int getLoseCount() {
            return loseCount;
        }

        public void setLoseCount(int loseCount) {
            this.loseCount = loseCount;
        }

        public int getRepealCount() {
            return repealCount;
        }

        public void setRepealCount(int repealCount) {
            this.repealCount = repealCount;
        }
    }
