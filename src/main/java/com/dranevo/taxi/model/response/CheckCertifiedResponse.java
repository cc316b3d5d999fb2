/*
 * Holds a certification check result. It has one overall certified flag and a nested bean with
 * five integer per-item flags. Each value is set and read through plain accessors, and nothing
 * here derives the overall flag from the per-item ones.
 */
package com.dranevo.taxi.model.response;

public class CheckCertifiedResponse {

    /**
     * certified : false
     * certifiy_info : {"carno":0,"car_certified":0,"id_certifyed":0,"net_car":1,"net_driver_certifyed":0}
     */

    private boolean certified;
    /**
     * carno : 0
     * car_certified : 0
     * id_certifyed : 0
     * net_car : 1
     * net_driver_certifyed : 0
     */

    private CertifiyInfoBean certifiy_info;

    /**
     * Returns null until setCertifiy_info assigns a bean.
     */
    public CertifiyInfoBean getCertifiy_info() {
        return certifiy_info;
    }

    /**
     * Uses the is prefix for the boolean, so the property reads as certified; it is false until
     * set.
     */
    public boolean isCertified() {
        return certified;
    }

    public void setCertified(boolean certified) {
        this.certified = certified;
    }

    public void setCertifiy_info(CertifiyInfoBean certifiy_info) {
        this.certifiy_info = certifiy_info;
    }

    /**
     * Static nested, so instances need no enclosing CheckCertifiedResponse; every int field reads
     * 0 until its setter runs.
     */
    public static class CertifiyInfoBean {
        private int carno;
        private int car_certified;
        private int id_certifyed;
        private int net_car;
        private int net_driver_certifyed;

        public int getCar_certified() {
            return car_certified;
        }

        public int getCarno() {
            return carno;
        }

        public int getId_certifyed() {
            return id_certifyed;
        }

        public int getNet_car() {
            return net_car;
        }

        public int getNet_driver_certifyed() {
            return net_driver_certifyed;
        }

        public void setCar_certified(int car_certified) {
            this.car_certified = car_certified;
        }

        public void setCarno(int carno) {
            this.carno = carno;
        }

        public void setId_certifyed(int id_certifyed) {
            this.id_certifyed = id_certifyed;
        }

        public void setNet_car(int net_car) {
            this.net_car = net_car;
        }

        public void setNet_driver_certifyed(int net_driver_certifyed) {
            this.net_driver_certifyed = net_driver_certifyed;
        }
    }
}
